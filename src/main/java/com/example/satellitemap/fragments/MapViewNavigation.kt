/*
 * Lets the user type a destination, turns it into coordinates, and draws a road route on an
 * osmdroid map from the device's first location fix to that place. It can also switch the map's
 * tile source and hand both points to a separate navigation screen. Control starts in
 * onViewCreated, where a LocationTracker waits for one fix. initializeMap then sets startPoint,
 * centres the map and places a marker, and a reverse geocode fills the current-address field. A
 * search action on the destination field runs GeocodeTask, which sets endPoint and calls
 * drawRouteNav; the companion's static handlers take the fragment as their first argument and work
 * on this shared state.
 */
package com.example.satellitemap.fragments

import app.location.GeocodeTask
import app.location.LatLngCallback
import app.location.LocationCallback
import app.location.LocationTracker
import app.location.MapUtils
import app.location.NetworkUtils
import app.location.ReverseGeocodeTask
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.FragmentGpsNavigationBinding
import org.osmdroid.config.Configuration
import org.osmdroid.views.MapView
import app.navigation.MapViewNavigationDirections
import app.map.CustomTileSource
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import app.navigation.CarGpsHomeMapNearTripClickListener
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.CompassGpsHomeMapNearTripClickListener
import app.navigation.AreaHomeMapSpeedClickListener
import app.navigation.ContextMenuClickDispatcher
import app.navigation.GpsMapNearToolsWeatherClickListener
import app.navigation.GpsHomeMapNearToolsWebcamClickListener
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener
import app.navigation.FragmentClickRouter
import app.navigation.EditorActionRouter
import app.navigation.MapClickRouter

class MapViewNavigation : Fragment() {

    lateinit var hostActivity: StartActivity
    /**
     * Set in onAttach and read by the geocoding, toast and tile-source code.
     */
    lateinit var mContext: Context

    /**
     * Set only in the location callback; the GPS handler uses it solely to check that a fix has
     * arrived.
     */
    private var origin: GeoPoint? = null
    /**
     * Route start, set by initializeMap from the first fix; drawRouteNav returns early while it is
     * null.
     */
    var startPoint: GeoPoint? = null
    /**
     * Destination coordinates from geocoding; they stay 0.0 until a search succeeds.
     */
    private var destLat = 0.0
    private var destLong = 0.0
    /**
     * Latest fix coordinates, which also stay 0.0 until the first fix.
     */
    private var lattitude = 0.0
    private var longitude = 0.0
    var travelmode = "driving"
    private lateinit var mapView: MapView
    var mapController: IMapController? = null
    private lateinit var locationRepository: LocationTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than StartActivity.
        hostActivity = context as StartActivity
    }

    lateinit var binding: FragmentGpsNavigationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // The osmdroid configuration is loaded from the default shared preferences before the
            // binding inflates the MapView, so the map is created with those settings; a failure
            // is only printed.
            Configuration.getInstance().load(
                mContext,
                PreferenceManager.getDefaultSharedPreferences(mContext)
            )
        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
        }
        // Only mapView and mapController are taken from the binding here; zoom controls, overlays
        // and centring wait for the first location fix in initializeMap.
        binding = FragmentGpsNavigationBinding.inflate(layoutInflater, container, false)
        NetworkUtils.checkInternet(requireActivity())
        mapView = binding.mapView
        mapController = binding.mapView.controller
        NetworkUtils.checkInternet(requireActivity())
        initializeClicks()
        AdDisplayUtils.logAnalyticsForClicks("navigationStart", requireActivity())
        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true
        return binding.root
    }

    /**
     * The tracker is created in onViewCreated, so it exists whenever a view was built; this ends
     * updates if no fix ever arrived.
     */
    override fun onDestroyView() {
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    var zoomValue=15f
    /**
     * Location tracking starts only after the view exists, because the fix handler writes into
     * binding views and the map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCurrentLocationNav()
    }

    companion object {
        /**
         * Each constant is passed to OSRMRoadManager.setMean to pick the routing profile; the
         * three differ only in their first path segment.
         */
        const val footRoute = "routed-foot/route/v1/driving/"
        const val bikeRoute = "routed-bike/route/v1/driving/"
        const val carRoute = "routed-car/route/v1/driving/"

        @JvmStatic
        fun onEditorAction(fragment: MapViewNavigation, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            fragment.run {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAddressNavigation()
                    MapUtils.hideKeyboad(mContext)
                    return true
                }
                return false
            }
        }

        @JvmStatic
        fun onBackButtonClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // Inside run, view is the fragment's root view, not the clicked view v, and it is
                // passed with the shared interstitial ad.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd,view)
            }
        }

        @JvmStatic
        fun onStartNavigatingClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // Navigation needs a geocoded destination; the start may still be 0.0, 0.0 if no
                // fix has arrived.
                if (endPoint != null) {
                    navigateToOsmNavigationSatelliteMap()
                } else {
                    Toast.makeText(
                        mContext,
                        "Please Enter Destination First",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }

        @JvmStatic
        fun onLayersClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                popupEnabled()
            }
        }

        @JvmStatic
        fun onSatelliteViewClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // The custom tile source is built on an IO thread and installed on Main, while
                // popupEnabled runs straight away without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    val customTileSource = CustomTileSource(binding.mapView)
                    withContext(Main) {
                        binding.mapView.setTileSource(customTileSource)
                    }
                }
                popupEnabled()
            }
        }

        @JvmStatic
        fun onDefaultViewClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // Switching to a built-in source happens on the main thread, and the layer popup
                // is toggled closed or open afterwards.
                mapView.setTileSource(TileSourceFactory.MAPNIK)
                popupEnabled()
            }
        }

        @JvmStatic
        fun onOptionClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                mapView.setTileSource(TileSourceFactory.OpenTopo)
                popupEnabled()
            }
        }

        @JvmStatic
        fun onTrafficViewClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // Unlike the other layer handlers, this one leaves the popup as it is.
                mapBoxLayer()
            }
        }

        @JvmStatic
        fun onButtonClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                drawRouteNav(bikeRoute)
            }
        }

        @JvmStatic
        fun onGpsClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                // lattitude and longitude are written together with origin, so a non-null origin
                // means they hold a real fix.
                if (origin != null) {
                    mapController!!.animateTo(GeoPoint(lattitude, longitude), 12.0, 1500L, null)
                }
            }
        }

        @JvmStatic
        fun onWalkCardClick(fragment: MapViewNavigation, v: View) {
            fragment.run {
                drawRouteNav(footRoute)
            }
        }
    }

    /**
     * Shows the progress bar, clears the map, and fetches the road off the main thread; overlays
     * are then rebuilt on Main in a fixed order.
     */
    private fun drawRouteNav(mean: String) {
        if (endPoint == null) {
            Toast.makeText(mContext, "Please Enter Destination First", Toast.LENGTH_SHORT).show()
            return
        }
        // Without a fix there is no start point, and the map is left as it is.
        if (startPoint == null) return
        binding.progressBar.visibility = View.VISIBLE

        // Clearing removes every overlay, including the location marker and the my-location overlay from map setup,
        // which is why the Main block re-adds them with both markers.
        mapView.overlays.clear()
        // This scope belongs to the view lifecycle, so the request is cancelled if the view is
        // destroyed before getRoad returns.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val roadManager = OSRMRoadManager(mContext, "")
                roadManager.setMean(mean)
                val waypoints = ArrayList<GeoPoint>()
                waypoints.add(startPoint!!)
                // The destination is copied into a new GeoPoint, so later changes to endPoint do
                // not affect this request.
                waypoints.add(GeoPoint(endPoint!!))

                // A blocking network call, which is why the whole block runs on Dispatchers.IO.
                val road = roadManager.getRoad(waypoints)
                val roadOverlay = Polyline(null)
                roadOverlay.outlinePaint.color = 0x800000FF.toInt()
                roadOverlay.outlinePaint.strokeWidth = 5f
                // With a null road the polyline keeps no points, so only the two markers appear.
                if (road != null) {
                    roadOverlay.setPoints(road.mRouteHigh)
                }
                val color: Int = mContext.resources.getColor(R.color.blueColor)

                roadOverlay.outlinePaint.color = color
                roadOverlay.outlinePaint.strokeWidth = 16f
                // Overlays draw in list order, so adding the road before the markers keeps both
                // markers on top of the line.
                withContext(Main) {
                    val myLocationOverlay = MyLocationNewOverlay(mapView)
                    myLocationOverlay.enableMyLocation()
                    mapView.overlays.add(myLocationOverlay)
                    mapView.overlays.add(roadOverlay)
                    binding.progressBar.visibility = View.GONE
                    // Both markers use the same drawable and differ only in title.
                    loadMarkerIcon(startPoint!!, "current")
                    loadMarkerIcon(endPoint!!, "destination")
                    mapView.invalidate()
                }
            } catch (e: NullPointerException) {

            }
        }
    }

    /**
     * Each listener object is built with this fragment and an integer and is attached to a single
     * view.
     */
    private fun initializeClicks() {

        binding.backButton.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 3))



        binding.etDest.setOnEditorActionListener(EditorActionRouter(this, 1))

        binding.startNavigating.setOnClickListener(GpsMapNearToolsWeatherClickListener(this, 1))

        binding.layers.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 3))
        binding.satelliteView.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 2))
        binding.defaultView.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 3))
        binding.terrainView.setOnClickListener(MapClickRouter(this, 2))

        binding.trafficView.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 3))

        binding.cardBike.setOnClickListener(FragmentClickRouter(this, 4))

          // mapController is set with the view and origin in the location callback, so once
          // origin is non-null the controller is too. This animates to zoom 12 over 1500 ms.
          binding.gps.setOnClickListener(AreaHomeMapSpeedClickListener(this, 2))
        binding.cardWalk.setOnClickListener(ContextMenuClickDispatcher(this, 3))
    }

    /**
     * Toggles the popup and its three layer buttons together. If the popup is INVISIBLE, neither
     * branch matches and nothing changes.
     */
    fun popupEnabled() {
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

    /**
     * Destination of the current route: set by a successful geocode, cleared by a failed one, and
     * checked by drawRouteNav and the start handler.
     */
    var endPoint: GeoPoint? = null
    private fun getAddressNavigation() {
        val addressETtext = binding.etDest.text.toString()
        // An empty field only shows a toast, so no geocode starts and the earlier endPoint stays.
        if (addressETtext.isEmpty()) {
            Toast.makeText(mContext, "Please Enter Address", Toast.LENGTH_SHORT).show()
        } else {
            val getAddressFromString = object : LatLngCallback {
                override fun onSuccessLatLng(latLng: GeoPoint?) {
                    // A null result changes nothing, so an earlier destination and route remain.
                    if (latLng != null) {
                        try {
                            destLat = latLng.latitude
                            destLong = latLng.longitude
                            endPoint = GeoPoint(destLat, destLong)
                            // Before the first fix this zooms to the place, but there is no start
                            // point to route from.
                            MapUtils.zoom(
                                mapController!!, GeoPoint(
                                    destLat,
                                    destLong
                                ), 15
                            )
                            // Searches always route by car; the bike and walk handlers redraw the
                            // same pair with another profile.
                            drawRouteNav(carRoute)
                        } catch (e: Exception) {
                        }
                    }
                }

                // On failure the earlier destination is dropped, so it is not navigated to.
                override fun onFailedLatLng(error: String) {
                    endPoint = null
                }
            }
            // GeocodeTask receives the raw field text and reports back through the callback above.
            GeocodeTask(mContext, addressETtext, getAddressFromString).execute()
        }
    }

    /**
     * Only the first fix is used: the callback stops the tracker after handling it, so the start
     * point is not updated later.
     */
    private fun getCurrentLocationNav() {

        locationRepository = LocationTracker(targetContext = requireActivity(),
            locationListener = object : LocationCallback {
                override fun onLocation(location: Location) {
                    lattitude = location.latitude
                    longitude = location.longitude
                    origin = GeoPoint(lattitude, longitude)
                    // origin has just been assigned a new GeoPoint, so this check always passes.
                    if (origin != null) {
                        initializeMap(lattitude, longitude)
                        // Fills the current-address field on success; a failure leaves the field
                        // as it was.
                        ReverseGeocodeTask(requireActivity(),
                            origin!!,
                            object : ReverseGeocodeTask.ReverseGeocodeCallback {
                                override fun onSuccessLocationFetched(address: String) {
                                    binding.etCurrent.setText(address, TextView.BufferType.EDITABLE)
                                }

                                override fun onFailedLocationFetched() {
                                }

                            }).execute()
                        locationRepository.stopLocation()
                    }
                }
            })
    }

    /**
     * Sets up map controls, the my-location overlay and the start marker from one fix, and sets
     * startPoint, which enables routing. A NullPointerException anywhere in the block stops the
     * remaining setup without an error.
     */
    private fun initializeMap(locationLat: Double, locationLong: Double) {
        try {

            mapView = binding.mapView
            binding.mapView.setBuiltInZoomControls(true)
            binding.mapView.setMultiTouchControls(true)

                val myLocationOverlay = MyLocationNewOverlay(binding.mapView)
                myLocationOverlay.enableMyLocation()
                mapView.overlays.add(myLocationOverlay)
                mapController = binding.mapView.controller
                startPoint = GeoPoint(locationLat,locationLong)
                mapController!!.setCenter(startPoint)
            // If decodeResource returns null, the !! below throws, the catch runs, and the start
            // marker is not added.
            val startMarker = Marker(binding.mapView)
            // Zoom to the desired level
            mapController!!.animateTo(startPoint, 12.0, 1500L, null)
            startMarker.title = "Current Location"
            startMarker.setIcon(null)
            startMarker.position = startPoint
            setMarkerIcon(startMarker, BitmapFactory.decodeResource(resources, R.drawable.my_locatons)!!)
            mapView.overlays.add(startMarker)
        }
        catch (npr:NullPointerException){
        }
    }



    /**
     * Scales the image to 90 by 90 with filtering, then draws it at offset 2, 2 on a 94 by 94
     * transparent bitmap, leaving a 2-pixel clear border on each side.
     */
    fun setMarkerIcon(marker: Marker, thumbnail: Bitmap) {
        val newBitmap = Bitmap.createScaledBitmap(thumbnail, 90, 90, true)
        val output = Bitmap.createBitmap(newBitmap.width + 4, newBitmap.height + 4, newBitmap.config)
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(newBitmap, 2f, 2f, null)
        marker.icon = BitmapDrawable(resources, output)
    }


    /**
     * Adds a titled marker at the given point and is used by drawRouteNav after overlays are
     * cleared. It does not call invalidate, so the caller redraws.
     */
    internal fun loadMarkerIcon(myLocation: GeoPoint, name: String?) {
        val startMarker = Marker(binding.mapView)
        startMarker.title = name
        startMarker.setIcon(null)
        startMarker.position = myLocation
        setMarkerIcon(startMarker, BitmapFactory.decodeResource(resources, R.drawable.my_locatons)!!)
        mapView.overlays.add(startMarker)
    }

    /**
     * A new traffic tile source is built on each call and replaces the current one; it allows zoom
     * 1 to 19 with 256-pixel tiles.
     */
    private fun mapBoxLayer() {
        MAPBOXSATELLITELABELLED = MapBoxTrafficTileSource("MapBoxTrafficLight", 1, 19, 256)
        (MAPBOXSATELLITELABELLED as MapBoxTileSource).retrieveAccessToken(mContext)
        (MAPBOXSATELLITELABELLED as MapBoxTileSource).retrieveMapBoxMapId(mContext)
        mapView.setTileSource(MAPBOXSATELLITELABELLED)
    }


    /**
     * Holds the most recent traffic tile source; it stays null until the traffic layer is chosen.
     */
    var MAPBOXSATELLITELABELLED: OnlineTileSourceBase? = null

    class MapBoxTrafficTileSource(name: String, zoomMinLevel: Int, zoomMaxLevel: Int, tilePixelSize: Int) :
        MapBoxTileSource(name, zoomMinLevel, zoomMaxLevel, tilePixelSize, "") {
        /**
         * Each tile request writes a new key from getRandomKeyMapBox into the shared
         * MapUtils.mAccessToken and puts it in the URL. For a tile at zoom 5, x 10 and y 12, the
         * path ends in 5/10/12 followed by the access_token query.
         */
        override fun getTileURLString(tileIndex: Long): String {
            MapUtils.mAccessToken = MapUtils.getRandomKeyMapBox()
            // zoom, x and y are unpacked from the tile index
            val imageUrl = "https://api.mapbox.com/styles/v1/mapbox/traffic-day-v2/tiles/" + MapTileIndex.getZoom(tileIndex) + "/" + MapTileIndex.getX(
                    tileIndex
                ) + "/" + MapTileIndex.getY(tileIndex) + "?access_token=" + MapUtils.mAccessToken
            return imageUrl
        }
    }

    /**
     * The directions take Floats, so coordinates lose precision: about seven significant digits,
     * roughly 4e-6 degrees near 51 degrees latitude.
     */
    private fun navigateToOsmNavigationSatelliteMap() {
        val osmNavigationSatelliteMap = MapViewNavigationDirections
            .actionMapViewToOsmNavigationSatelliteMap(
                lattitude.toFloat(),    //current location results
                longitude.toFloat(),    //current location results
                destLat.toFloat(),    //destination results
                destLong.toFloat()
            ) //destination results
        findNavController().navigate(osmNavigationSatelliteMap)
    }

    /**
     * The banner loads into the binding's ad container, and binding.bannerID is passed along with
     * it.
     */
    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer, binding.bannerID, requireContext()
        )
    }
}
