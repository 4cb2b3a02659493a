/*
 * Shows an osmdroid map centred on the device's location, lets the user search an address and mark
 * it, and switches between street, satellite and terrain tiles. onAttach stores the context and
 * host activity. onCreateView loads osmdroid settings, inflates the layout and wires the controls.
 * onViewCreated then starts a location request whose first fix builds the map overlays and stops
 * further updates. The companion holds static handlers that take a fragment and work through
 * fragment.run, so they can reach its private fields. The stored fix in origin, lattitude and
 * longitude is shared by the map setup and the recentring handler.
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
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.KeyEvent
import android.widget.TextView
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.MapViewBinding
import app.location.GeocodeTask
import app.location.LatLngCallback
import location.LocationCallback
import app.location.LocationTracker
import app.location.MapUtils
import app.location.NetworkUtils
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import app.map.CustomTileSource
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.CarGpsHomeMapNearTripClickListener
import app.navigation.CompassGpsHomeMapNearTripClickListener
import app.navigation.GpsHomeMapNearToolsWebcamClickListener
import app.navigation.FragmentClickRouter
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener
import app.navigation.GpsMapNearToolsWeatherClickListener
import app.navigation.EditorActionRouter

class GpsNavigation : Fragment() {

    var zoomValue = 15.0f
    /**
     * Set in onAttach and used by the location tracker, the geocoder, the toasts and the keyboard
     * helper, so none of these may run before attachment.
     */
    lateinit var mContext: Context

    /**
     * Assigned in onCreateView and again in initializeMap; the zoom and recentre paths read it
     * with !!.
     */
    var mapController: IMapController? = null
    private lateinit var mapView: MapView
    /**
     * Null until the first location fix arrives; gpsClick checks it before recentring.
     */
    private var origin: GeoPoint? = null
    /**
     * Holds the last geocoded search result, overwritten by each successful search together with
     * destLat and destLong.
     */
    private var destination: GeoPoint? = null
    private var destLat = 0.0
    private var destLong = 0.0
    /**
     * Coordinates of the first location fix, 0.0 until it arrives.
     */
    private var lattitude = 0.0
    private var longitude = 0.0
    /**
     * Assigned in onAttach by a cast that throws unless the host is StartActivity.
     */
    lateinit var activity: StartActivity
    lateinit var binding: MapViewBinding
    /**
     * Created in currentLocationEarthMap and stopped in onDestroyView.
     */
    private lateinit var locationRepository: LocationTracker

    // Add a marker at a specific destination
    private fun addMarkertoDestination(destinationLatLng: GeoPoint, title: String) {
        // Each search adds a new marker, and earlier search markers stay on the map.
        val marker = Marker(binding.mapView)
        marker.title = title // Set the title for the marker
        marker.setIcon(null)
        marker.position = destinationLatLng

        // Uses the same drawable as the current-location marker, so both get the same 94 px icon.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.my_locatons)

        // Set marker icon as the photo
        setMarkerIconAsPhoto(marker, bitmap!!)

        // Add marker to the MapView
        binding.mapView.overlays.add(marker)


    }

    /**
     * initialize current location for map
     * @params and locationCallback get the current lat and long form the class
     */
    private fun currentLocationEarthMap() {

        // Only the first update is used, because the callback stops the tracker at its end.
        locationRepository = LocationTracker(mContext, object : LocationCallback {

            override fun onLocation(location: Location) {
                // Handle location updates here
                lattitude = location.latitude
                longitude = location.longitude
                origin = GeoPoint(lattitude, longitude)
                if (origin != null) {
                    // Builds the overlays and centres the map on this fix.
                    initializeMap(lattitude, longitude)
                }
                // Because updates stop here, later movement changes neither the marker nor the
                // stored origin.
                locationRepository.stopLocation()
            }
        })
    }

    /**
     * earth map search module
     * search the edittext address in map  @params
     * search address is string
     */
    private fun getAddressEarthMap() {
        val searchAddress: String = binding.search.text.toString()
        // Empty input shows a prompt and sends nothing to the geocoder; text made only of spaces
        // is not empty and is still sent.
        if (searchAddress.isEmpty()) {
            Toast.makeText(mContext, "Please Enter Address", Toast.LENGTH_SHORT).show()
        } else {
            val geocodeExecutor = GeocodeTask(mContext, searchAddress, object : LatLngCallback {
                override fun onSuccessLatLng(latLng: GeoPoint?) {
                    if (latLng != null) {
                        // An exception from zooming or adding the marker is caught and ignored, so
                        // the map may stay where it was.
                        try {
                            destLat = latLng.latitude
                            destLong = latLng.longitude
                            destination = GeoPoint(destLat, destLong)
                            // Zoom level 15 is closer than the level 12 used for the current
                            // location.
                            MapUtils.zoom(mapController!!, GeoPoint(destLat, destLong), 15)
                            addMarkertoDestination(destination!!, searchAddress)
                        } catch (_: Exception) {
                        }
                    }
                }

                // A failed lookup leaves the map and the stored destination unchanged.
                override fun onFailedLatLng(error: String) {

                }
            })
            geocodeExecutor.execute()
        }
    }



    /**
     * Each control gets a listener object built with this fragment and an integer, and the search
     * field gets an editor-action listener for the keyboard's search key.
     */
    private fun initializeClicks() {


        binding.layers.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 1))
        binding.defaultView.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 1))
        binding.satelliteView.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 1))
        binding.terrainView.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 0))
        binding.backButton.setOnClickListener(FragmentClickRouter(this, 2))
        binding.searchIcon.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 1))
        binding.gps.setOnClickListener(GpsMapNearToolsWeatherClickListener(this, 0))

        // Run the search from the keyboard's search action
        binding.search.setOnEditorActionListener(EditorActionRouter(this, 0))
    }





    /**
     * make map view type and show current location
     * @param lat and@param long for current location
     */
    private fun initializeMap(lat: Double, long: Double) {
        // A NullPointerException anywhere in this setup is swallowed, so the map can be left
        // partly configured.
        try {
            mapView = binding.mapView
            binding.mapView.setBuiltInZoomControls(true)
            binding.mapView.setMultiTouchControls(true)
            // osmdroid's my-location overlay tracks the live position, while the marker added
            // below stays at this first fix.
            val mMyLocationOverlay = MyLocationNewOverlay(binding.mapView)
            mMyLocationOverlay.enableMyLocation()
            binding.mapView.overlays.add(mMyLocationOverlay)
            mapController = binding.mapView.controller

            //current location marker
            val myLatLng = GeoPoint(lat, long)
            // The map centres at once, then animates to zoom 12 over 1500 ms around the same
            // point.
            mapController!!.setCenter(myLatLng)
            val startMarker = Marker(mapView)
            mapController!!.animateTo(myLatLng, 12.0, 1500L, null)
            startMarker.title = "Current Location"
            startMarker.setIcon(null)
            startMarker.position = myLatLng

            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.my_locatons)

            // Set marker icon as the photo
            setMarkerIconAsPhoto(startMarker, bitmap!!)
            binding.mapView.overlays.add(startMarker)

        }catch (_: NullPointerException){

        }
    }


    /**
     * Runs from onCreateView, where requireContext is already available.
     */
    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,
            binding.bannerID, requireContext())
    }

    /**
     * Shows or hides the layer popup and its three tile buttons together; a popup in the INVISIBLE
     * state matches neither branch, so nothing changes.
     */
    fun popupEnabled(){
        if (binding.popup.visibility == View.VISIBLE) {
          binding.popup.visibility = View.GONE
            binding.satelliteView.visibility=View.GONE
            binding.defaultView.visibility=View.GONE
            binding.terrainView.visibility=View.GONE
        } else if (binding.popup.visibility == View.GONE) {
            binding.popup.visibility = View.VISIBLE
            binding.satelliteView.visibility=View.VISIBLE
            binding.defaultView.visibility=View.VISIBLE
            binding.terrainView.visibility=View.VISIBLE
        }


    }



    /**
     * Scales the image to 90 by 90 px and copies it into a 94 by 94 px bitmap at offset (2, 2),
     * leaving a 2 px transparent margin on each side; the result becomes the marker icon.
     */
    fun setMarkerIconAsPhoto(marker: Marker, thumbnail: Bitmap) {
        // Resize bitmap if needed
        val sizeInPixels = 90  // Adjust size as needed
        val scaledThumbnail = Bitmap.createScaledBitmap(thumbnail, sizeInPixels, sizeInPixels, true)

        // Create a bitmap for the border
        val borderBitmap = Bitmap.createBitmap(scaledThumbnail.width + 4, scaledThumbnail.height + 4, scaledThumbnail.config)
        val canvas = Canvas(borderBitmap)

        // Draw the photo on the canvas
        canvas.drawColor(Color.TRANSPARENT) // Set transparent color for the border
        canvas.drawBitmap(scaledThumbnail, 2f, 2f, null) // Draw the photo with padding for the border

        // Use the modified bitmap as the marker icon
        val drawable = BitmapDrawable(resources, borderBitmap)
        marker.icon = drawable
    }

    /**
     * Runs before onCreateView, which needs mContext to load the osmdroid configuration.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        activity = context as StartActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // The osmdroid settings are loaded from the default shared preferences before the
            // layout that holds the MapView is inflated; a failure is printed and setup goes on.
            Configuration.getInstance().load(mContext, PreferenceManager.getDefaultSharedPreferences(mContext))
        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
        }
        // Inflate the layout for this fragment
        binding = MapViewBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("earthMapStart",requireActivity())

        NetworkUtils.checkInternet(mContext)

        // Initialize MapView
        mapView = binding.mapView
        // Because the controller is set here, a search can zoom the map even before the first
        // location fix.
        mapController = binding.mapView.controller
        initializeClicks()
        // Shared flag: this screen sets it to true, while HeatMap and HotelSearch set it to false.
        AdManager.canShowAppOpenInFragment = true

        satelliteMapBannerAd()

        return binding.root
    }



    override fun onDestroyView() {
        // Stops the tracker in case the view is destroyed before the first fix arrives.
        locationRepository.stopLocation()
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested only after the view exists, because the first fix writes into the binding's
        // map view.
        currentLocationEarthMap()

    }

    companion object {
        @JvmStatic
        fun layersClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                popupEnabled()
            }
        }

        @JvmStatic
        fun defaultViewClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // MAPNIK is osmdroid's standard street tile source.
                mapView.setTileSource(TileSourceFactory.MAPNIK)
                popupEnabled()
            }
        }

        @JvmStatic
        fun satelliteViewClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // Build the custom tile source off the main thread, then apply it on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    val customTileSource = CustomTileSource(binding.mapView)
                    withContext(Dispatchers.Main) {
                        binding.mapView.setTileSource(customTileSource)
                    }
                }
                popupEnabled()
            }
        }

        @JvmStatic
        fun terrainViewClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // OpenTopo is one of osmdroid's built-in topographic tile sources.
                mapView.setTileSource(TileSourceFactory.OpenTopo)
                popupEnabled()
            }
        }

        @JvmStatic
        fun onButtonClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // Hands the activity, the shared interstitial ad and this fragment's view to the
                // ad helper.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(),AdManager.admobInterstitialAd,view)
            }
        }

        @JvmStatic
        fun searchIconClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // Takes the same search path as the keyboard search action in onEditorAction.
                getAddressEarthMap()
                MapUtils.hideKeyboad(mContext)
            }
        }

        @JvmStatic
        fun gpsClick(fragment: GpsNavigation, v: View) {
            fragment.run {
                // Before the first fix origin is null and the tap does nothing; after it, the map
                // returns to that stored fix, not to a fresh position.
                if (origin!=null){
                val myLatLng = GeoPoint(lattitude, longitude)
                mapController!!.animateTo(myLatLng, 12.0, 1500L, null)
                }
            }
        }

        @JvmStatic
        fun onEditorAction(fragment: GpsNavigation, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            fragment.run {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the system.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAddressEarthMap()
                    MapUtils.hideKeyboad(mContext)
                    true
                } else {
                    false
                }
            }
        }
    }
}
