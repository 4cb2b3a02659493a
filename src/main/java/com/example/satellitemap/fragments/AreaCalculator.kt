/*
 * Lets the user tap points on an osmdroid map, draws a line through them and shows the enclosed
 * area in square meters. onAttach keeps the context and host activity, and onCreateView inflates
 * the binding and starts the banner ad. onViewCreated asks for a single location fix, which
 * centers the map through initializeMap, and wires the search box. Taps arrive through mReceive
 * and go into the shared list, which loadMaker, drawPolyLine and the area math all read. The
 * companion functions take the fragment as an argument and reach its private members; resets clear
 * every overlay, replace list and call initializeMap again to rebuild the base overlays.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.AreaCalculatorBinding
import app.location.GeocodeTask
import app.location.LatLngCallback
import app.location.LocationCallback
import app.location.LocationTracker
import app.location.MapUtils
import app.location.NetworkUtils
import app.map.CustomTileSource

import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R

import org.osmdroid.util.GeoPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.events.MapEventsReceiver

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

import org.osmdroid.api.IMapController

import java.text.DecimalFormat
import app.navigation.AreaHomeMapSpeedClickListener
import app.navigation.ContextMenuClickDispatcher
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.AreaMenuClickRouter
import app.navigation.FragmentAreaClickRouter
import app.navigation.SatelliteClickRouter
import app.navigation.MapClickRouter

/**
 * initializeMap must run before anything that uses mapController!!, which throws while it is still
 * null.
 */
class AreaCalculator : Fragment() {

    lateinit var mContext: Context
    /**
     * The cast throws ClassCastException if the host activity is not a StartActivity.
     */
    lateinit var mStartActivity: StartActivity
    lateinit var binding: AreaCalculatorBinding

    var mapController: IMapController? = null
    /**
     * Only drawLine reads this; the polygon points live in list instead.
     */
    var locations: List<GeoPoint> = ArrayList()
    private var destLat: Double = 0.0
    private var destLong: Double = 0.0
    private var destination: GeoPoint? = null
    private var origin: GeoPoint? = null
    private var lattitude: Double = 0.0
    private var longitude: Double = 0.0
    private lateinit var mapView: MapView
    /**
     * Holds the tapped vertices in tap order; each reset replaces it with a new empty list rather
     * than clearing it in place.
     */
    private lateinit var list: ArrayList<GeoPoint>
    private var gPt0: GeoPoint? = null
    private var gPt1: GeoPoint? = null
    /**
     * Holds the last area computed by the tap handler, in square meters.
     */
    private var mCalculatoredArea = 0.0
    /**
     * This is the mean Earth radius in meters, so every area comes out in square meters.
     */
    private val EARTH_RADIUS = 6371000.0

    private lateinit var locationRepository: LocationTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mStartActivity = mContext as StartActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AreaCalculatorBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("areaCalculatorStart", requireActivity())
        NetworkUtils.checkInternet(mContext)


        AdManager.canShowAppOpenInFragment = true

        mapView = binding.mapView

        // mReceive reads this list, so it has to exist before the first tap.
        list = ArrayList()

        satelliteMapBannerAd()


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCurrentLocation()
        // Fires on the keyboard search action, or on a hardware Enter key-down when the action id
        // is anything else.
        binding.search.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent?.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                // The reset is wrapped so that a failure while rebuilding the map still lets the
                // geocode lookup below run.
                try {
                    binding.mapView.overlays.clear()
                    list = ArrayList()
                    initializeMap(lattitude, longitude)
                    binding.distanceView.text="0m2"
                } catch (e: Exception) {

                }
                getAddressAreaCal()
                MapUtils.hideKeyboad(mContext)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // These listeners are set again on every start and replace any earlier ones.
        binding.backButton.setOnClickListener {
            AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
        }
        binding.searchIcon.setOnClickListener(AreaHomeMapSpeedClickListener(this, 0))
        binding.layers.setOnClickListener(AreaMenuClickRouter(this, 0))

        binding.defaultView.setOnClickListener(FragmentAreaClickRouter(this, 0))
        binding.satelliteView.setOnClickListener(SatelliteClickRouter(this, 0))
        binding.terrainView.setOnClickListener(MapClickRouter(this, 0))
        binding.gps.setOnClickListener(ContextMenuClickDispatcher(this, 0))
        binding.clearPolygon.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 0))
    }

    private fun getCurrentLocation() {
        // The fix only centers the map once, because the callback stops the tracker after the
        // first location. The stored coordinates are what every later reset re-centers on.
        locationRepository = LocationTracker(mContext, object : LocationCallback {
            override fun onLocation(location: Location) {

                lattitude = location.latitude
                longitude = location.longitude
                origin = GeoPoint(lattitude, longitude)

                if (origin != null) {
                    initializeMap(lattitude, longitude)
                }
                locationRepository.stopLocation()
            }
        })

    }

    /**
     * Adds overlays in a fixed order: the my-location overlay, then the tap-events overlay, then
     * the current-location marker. The events overlay must be re-added after any overlays.clear(),
     * or taps stop reaching mReceive. Only NullPointerException is caught, for example from the !!
     * on decodeResource, and the overlays added before the failure stay on the map.
     */
    private fun initializeMap(lattitude: Double, longitude: Double) {
        try {
            binding.mapView.setBuiltInZoomControls(true)
            binding.mapView.setMultiTouchControls(true)
            val mapOverlay = MyLocationNewOverlay(binding.mapView)
            mapOverlay.enableMyLocation()
            binding.mapView.overlays.add(mapOverlay)
            mapController = binding.mapView.controller
            origin = GeoPoint(lattitude, longitude)
            mapController!!.setCenter(origin)

            val overlayEvents = MapEventsOverlay(mReceive)
            binding.mapView.overlays.add(overlayEvents)

            val startMarker = Marker(binding.mapView)

            // The 1500 ms animation to zoom 12 follows the instant setCenter.
            mapController!!.animateTo(origin, 12.0, 1500L, null)
            startMarker.title = "Current Location"
            startMarker.icon = null
            startMarker.position = origin

            val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.my_locatons)!!
            setMarkerIconAreaCal(startMarker, originalBitmap)
            binding.mapView.overlays.add(startMarker)
        } catch (e: NullPointerException) {

        }

    }

     /**
      * Each tap adds a vertex and a marker. From the second point on, it adds a polyline and
      * recomputes the area. With two points the area function returns 0.0, so the label shows
      * "0m2". DecimalFormat("#.#") keeps at most one decimal: 6182.23 becomes "6182.2".
      */
     val mReceive: MapEventsReceiver = object : MapEventsReceiver {
        override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
            list.add(p)
            loadMaker(p)
            if (list.size > 1) {
                drawPolyLine()
                mCalculatoredArea =
                    calculateAreaOfGPSPolygonOnEarthInSquareMeters(list)
                val df = DecimalFormat("#.#")
                binding.distanceView.text =
                    df.format(mCalculatoredArea) + "m2"

            }
            return true
        }

        override fun longPressHelper(p: GeoPoint): Boolean {
            // Returning false leaves long presses for other overlays to handle.
            return false
        }
    }

    private fun loadMaker(p: GeoPoint) {
        val startMarker = Marker(binding.mapView)
        startMarker.title = "Current Location"
        startMarker.icon = null
        startMarker.position = p
        val originalBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.nearby_marker)!!

        setMarkerIconAreaCal(startMarker, originalBitmap)
        binding.mapView.overlays.add(startMarker)
        binding.mapView.invalidate()
    }

    /**
     * If the text is empty, it shows a toast and makes no request. A failed lookup or a null
     * result changes nothing. A successful one zooms to level 15, and if the map was never
     * initialized the !! throws into the empty catch.
     */
    private fun getAddressAreaCal() {

        val address = binding.search.text.toString()
        if (address.isEmpty()) {
            Toast.makeText(mContext, "Please Enter Address", Toast.LENGTH_SHORT).show()
        } else {

            GeocodeTask(mContext, address, object : LatLngCallback {
                override fun onSuccessLatLng(latLng: GeoPoint?) {

                    if (latLng != null) {

                        try {
                            destLat = latLng.latitude
                            destLong = latLng.longitude
                            destination = GeoPoint(destLat, destLong)
                            MapUtils.zoom(
                                mapController!!,
                                GeoPoint(destLat, destLong),
                                15
                            )
                        } catch (_: Exception) {

                        }
                    }
                }


                override fun onFailedLatLng(error: String) {
                }
            }).execute()
        }

    }

    /**
     * Three or more points are needed for a nonzero result.
     */
    private fun calculateAreaOfGPSPolygonOnEarthInSquareMeters(locations: List<GeoPoint>): Double {
        return calculateAreaOfGPSPolygonOnSphereInSquareMeters(
            locations,
            EARTH_RADIUS
        )
    }

    /**
     * Projects each vertex onto a local plane with the first vertex as origin, then applies the
     * shoelace formula. Since the origin is (0,0), every shoelace term that touches it is zero,
     * including the closing edge. So summing only consecutive pairs from vertex 1 to the last
     * vertex gives the full polygon's signed area. Example: (0,0), (0,0.001), (0.001,0) projects
     * to (x 111.195, y 0) and (x 0, y 111.195), and the one term is (0·0 − 111.195·111.195)/2 ≈
     * −6182.2, so the result is 6182.2.
     */
    private fun calculateAreaOfGPSPolygonOnSphereInSquareMeters(
        locations: List<GeoPoint>,
        radius: Double
    ): Double {
        if (locations.size < 3) { return 0.0 }
        // 2πr is the length of a full great circle, about 40,030,174 m here, so dividing by 360
        // gives meters per degree, about 111,195.
        val diameter = radius * 2 * Math.PI
        val listY: MutableList<Double> = ArrayList()
        val listX: MutableList<Double> = ArrayList()
        val listArea: MutableList<Double> = ArrayList()
        val latitude1 = locations[0].latitude
        val longitude1 = locations[0].longitude
        for (i in 1 until locations.size) {
            val latitude2 = locations[i].latitude
            val longitude2 = locations[i].longitude
            listY.add(calculateYSegment(latitude1, diameter, latitude2))
            listX.add(calculateXSegment(longitude1, longitude2, latitude2, diameter))
        }
        for (i in 1 until listX.size) {
            listArea.add(
                calculateAreaInSquareMeters(
                    listX[i - 1], listX[i], listY[i - 1], listY[i]
                )
            )
        }
        var areas = 0.0
        for (area in listArea) areas += area
        // The sign depends on whether the taps went clockwise or counterclockwise, so the absolute
        // value makes both orders give the same area.
        return Math.abs(areas)
    }

    private fun calculateAreaInSquareMeters(
        x1: Double, x2: Double, y1: Double, y2: Double
    ): Double {
        // This is one shoelace term, the cross product of two consecutive projected vertices,
        // halved.
        return (y1 * x2 - x1 * y2) / 2
    }

    private fun calculateYSegment(latitude1: Double, diameter: Double, latitude2: Double): Double {
        return diameter * (latitude2 - latitude1) / 360
    }

    private fun calculateXSegment(
        longitude1: Double, longitude2: Double, latitude2: Double, diameter: Double
    ): Double {
        // Each longitude degree is shortened by cos(latitude) of the current vertex. At 60° this
        // halves the east-west distance.
        return Math.cos(Math.toRadians(latitude2)) * ((longitude2 - longitude1) * diameter) / 360
    }

    private fun moveToGpsLocation() {
        // Move to your location
        if (origin != null) {
            MapUtils.zoom(mapController!!, GeoPoint(lattitude, longitude), 15)

        }
    }

    /**
     * This toggles the layer popup and its three tile buttons together. If the popup is INVISIBLE,
     * neither branch matches and nothing changes.
     */
    private fun popupEnabled() {
        if (binding.popup.visibility == View.VISIBLE) {
            binding.popup.visibility = View.GONE
            binding.satelliteView.visibility = View.GONE
            binding.defaultView.visibility = View.GONE
            binding.terrainView.visibility = View.GONE

        } else if (binding.popup.visibility == View.GONE) {
            binding.popup.visibility = View.VISIBLE
            binding.satelliteView.visibility = View.VISIBLE
            binding.defaultView.visibility = View.VISIBLE
            binding.terrainView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // locationRepository is assigned in onViewCreated, so it is set by the time this runs.
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())
    }

    fun drawLine() {
        val len = locations.size
    }


    fun drawPolyLine() {

        val polyline = Polyline(binding.mapView)

        // This polyline runs through every point so far, and earlier polylines stay in the
        // overlays until a reset clears them. The polyline is not closed back to the first point.
        polyline.setPoints(list)
        //This will be the total polygon points entered.

        binding.mapView.overlays.add(polyline)
        binding.mapView.invalidate()

        // This copies gPt1 into gPt0. Within this class, only setGPt1 assigns gPt1.
        gPt0 = gPt1
    }

    fun getGPt0(): GeoPoint? {
        return gPt0
    }

    fun setGPt0(gPt0: GeoPoint?) {
        this.gPt0 = gPt0
    }

    fun getGPt1(): GeoPoint? {
        return gPt1
    }

    fun setGPt1(gPt1: GeoPoint?) {
        this.gPt1 = gPt1
    }

    fun setMarkerIconAreaCal(marker: Marker, thumbnail: Bitmap) {
        // Scale the original bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(thumbnail, 90, 90, true)
        // Create a new bitmap with a transparent border
        val borderedBitmap = Bitmap.createBitmap(
            scaledBitmap.width + 4, // Add 4 pixels to the width
            scaledBitmap.height + 4, // Add 4 pixels to the height
            scaledBitmap.config
        )
        // Create a canvas to draw the bordered bitmap
        val canvas = Canvas(borderedBitmap)
        // Drawing TRANSPARENT over a freshly created bitmap leaves its pixels fully transparent.
        canvas.drawColor(Color.TRANSPARENT) // Set background color if needed

        // Draw the scaled bitmap onto the canvas with a 2-pixel border
        canvas.drawBitmap(scaledBitmap, 2f, 2f, null)
        // Set the bordered bitmap as the marker icon
        marker.icon = BitmapDrawable(resources, borderedBitmap)

    }

    companion object {
        /**
         * Every function here uses fragment.run, which gives access to the fragment's private
         * fields and methods because the companion belongs to the same class.
         */
        @JvmStatic
        fun searchAddressFromClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                try {

                    // This performs the same reset as the keyboard search handler, followed by the
                    // same geocode.
                    binding.mapView.overlays.clear()
                    list = ArrayList()
                    initializeMap(lattitude, longitude)
                    binding.distanceView.text="0m2"
                } catch (e: Exception) {

                }
                getAddressAreaCal()
                MapUtils.hideKeyboad(mContext)
            }
        }

        @JvmStatic
        fun onMenuClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                popupEnabled()
            }
        }

        @JvmStatic
        fun onTextClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                // This switches to the standard OpenStreetMap tile source and then closes the
                // popup.
                mapView.setTileSource(TileSourceFactory.MAPNIK)
                popupEnabled()
            }
        }

        @JvmStatic
        fun onActionClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                // The custom tile source is built on the IO dispatcher, but setTileSource has to
                // run on the main thread. popupEnabled below runs right away and does not wait for
                // the switch.
                CoroutineScope(Dispatchers.IO).launch {
                    val customTileSource = CustomTileSource(binding.mapView)
                    // Switch to the main thread to apply the tile source
                    withContext(Dispatchers.Main) {
                        binding.mapView.setTileSource(customTileSource)
                    }

                }
                popupEnabled()
            }
        }

        @JvmStatic
        fun onOptionClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                // This switches to the OpenTopo tile source and then closes the popup.
                mapView.setTileSource(TileSourceFactory.OpenTopo)
                popupEnabled()
            }
        }

        @JvmStatic
        fun moveToGpsFromClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                moveToGpsLocation()
            }
        }

        @JvmStatic
        fun resetOverlaysFromClick(fragment: AreaCalculator, v: View) {
            fragment.run {
                try {

                    binding.mapView.overlays.clear()
                    list = ArrayList()
                    initializeMap(lattitude, longitude)
                    binding.distanceView.text="0m2"
                } catch (e: Exception) {

                }
            }
        }
    }
}
