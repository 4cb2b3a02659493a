/*
 * Shows places of one category around the device on an osmdroid map. Once attached to
 * StartActivity, the fragment reads its arguments and waits for the first fix from
 * LocationRepository. It then centres the map on that fix and asks the places API for the category
 * in catCode. The reply callback drops one marker per result, and tapping a marker fills the
 * bottom card, whose navigate button opens a route from the device position to that place. The
 * private layer methods, reached through the companion's static entry points, toggle a popup and
 * swap the tile source between MAPNIK, OpenTopo and a custom source.
 */
package com.example.satellitemap.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.NearbyPlacesBinding
import app.listeners.SearchListener
import app.listeners.SearchRequestListener
import app.location.ApiClient
import utils.LocationCallback
import utils.LocationRepository
import app.location.MapUtils
import app.location.NetworkUtils
import app.navigation.NearByPlacesNavigationDirections
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import app.map.CustomTileSource
import app.geo.EvChargingStation
import app.geo.EvResult
import org.osmdroid.api.IMapController
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.navigation.CarGpsHomeMapNearTripClickListener
import app.navigation.CompassGpsHomeMapNearTripClickListener
import app.navigation.GpsMapNearToolsWeatherClickListener
import app.navigation.GpsHomeMapNearToolsWebcamClickListener
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener
import app.navigation.FragmentClickRouter
import app.navigation.MapTapAndIntentHandler

/**
 * Implements both search listener interfaces so that onAttach can register it as StartActivity's
 * search callbacks.
 */
class NearByPlaces : Fragment(), SearchListener, SearchRequestListener {

    lateinit var binding: NearbyPlacesBinding
    lateinit var activity: StartActivity
    var catName: String? = null
    var catCode: String? = null
    /**
     * Always the marker most recently built by loadNearByMarker; the response callback attaches
     * each click listener through this field right after creating the marker.
     */
    lateinit var marker: Marker
    var markerIcon: Int? = null
    lateinit var sb: StringBuilder
    /**
     * These hold the navigation arguments at first, then the device fix once getCurrentLocation
     * reports; showNearByPlaceInfo uses them as the route's start point.
     */
    private var lattitude  = 0.0
    private var longitude = 0.0
    private var origin: GeoPoint? = null
    lateinit var mContext: Context
    var mapController: IMapController? = null
    lateinit var responseData: EvChargingStation
    /**
     * Gathers the results of the latest request; apicall empties it before each new one.
     */
    val listData = ArrayList<EvResult>()
    private lateinit var locationRepository: LocationRepository
    private lateinit var mapView: MapView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isAdded) {
            // mContext, which onCreateView, getCurrentLocation and the response callbacks use, is
            // set here only when isAdded is true.
            mContext = context
        }
        // The cast requires the host activity to be StartActivity, or it throws
        // ClassCastException.
        activity = context as StartActivity
        activity.searchCallback = this
        activity.searchCallbacks = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sb = StringBuilder()
        binding = NearbyPlacesBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("nearByPlacesStart",mContext)
        NetworkUtils.checkInternet(mContext)
        AdManager.canShowAppOpenInFragment = true
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mapView = binding.mapView
        marker = Marker(mapView)
       satelliteMapBannerAd()
        // Access the latitude and longitude values
        catName = arguments?.getString("key1")
        // Both coordinates are read with !!, so the fragment needs an arguments bundle; a missing
        // key yields 0.0.
        lattitude = arguments!!.getDouble("lat")
        longitude = arguments!!.getDouble("lng")
        // getInt gives 0 when the key is absent; loadNearByMarker later passes this value to
        // decodeResource as a drawable id.
        markerIcon = arguments?.getInt("marker")
        catCode = arguments?.getString("code")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is set up only after the first location fix arrives, not here.
        getCurrentLocation()
    }

    override fun onDestroyView() {
        // locationRepository is created in onViewCreated, so it is initialized whenever there is a
        // view to destroy.
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    private fun getCurrentLocation() {
        locationRepository = LocationRepository(mContext, object : LocationCallback {
            override fun onLocation(location: Location) {
                lattitude = location.latitude
                longitude = location.longitude
                origin = GeoPoint(lattitude,longitude)
                if (origin != null) {
                    initializeMap(lattitude,longitude)
                    // catCode comes from the "code" argument and must be present, or !! throws
                    // inside the location callback.
                    apicall(lattitude, longitude, catCode!!)
                }
                // Stops updates after the first fix so the map and the request are each set up
                // only once.
                locationRepository.stopLocation()
            }
        })
    }

    /**
     * Adds the live my-location overlay, centres the map on the given point and animates to zoom
     * 12 over 1500 ms. It then adds a separate Current Location marker; this local marker does not
     * replace the marker field. A NullPointerException anywhere in the block is caught, leaving
     * whatever steps ran before it in place.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun initializeMap(lat : Double , lng: Double){
        try {
            binding.mapView.setBuiltInZoomControls(true)
            binding.mapView.setMultiTouchControls(true)
            val locationOverlay = MyLocationNewOverlay(binding.mapView)
                locationOverlay.enableMyLocation()
                binding.mapView.overlays.add(locationOverlay)

            mapController = binding.mapView.controller
            origin =  GeoPoint(lat,lng)
            mapController!!.setCenter(origin)
            val marker = Marker(binding.mapView)
            mapController!!.animateTo(origin, 12.0, 1500, null)
            marker.title = "Current Location"
            marker.icon = null
            marker.position = origin
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.my_locatons)
            setMarkerIconNearBy(marker,bitmap)
            binding.mapView.overlays.add(marker)}catch (e:NullPointerException){
            }
    }

    /**
     * Builds a fresh marker with the category icon from markerIcon and stores it in the marker
     * field. The response callback reads that field straight after this call, so the two must stay
     * in this order.
     */
    public fun loadNearByMarker(latlong: GeoPoint, title: String?) {
        marker = Marker(binding.mapView)
        marker.title = title
        marker.icon = null
        marker.position = latlong
        val icon = BitmapFactory.decodeResource(resources, markerIcon!!)
        setMarkerIconNearBy(marker,icon)
        binding.mapView.overlays.add(marker)

    }

    private fun satelliteMapBannerAd(){
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())
    }

    /**
     * Scales the bitmap to 90 by 90 pixels and copies it into a 94 by 94 bitmap, which is 90 plus
     * 2 pixels on each side. The copy is drawn at offset (2, 2), so a transparent 2 pixel margin
     * surrounds the icon.
     */
    private fun setMarkerIconNearBy(marker: Marker, thumbnail: Bitmap) {
        val markerWidth = 90
        val markerHeight = 90

        // Resize the icon to the desired dimensions
        val resizedIcon = Bitmap.createScaledBitmap(thumbnail, markerWidth, markerHeight, true)

        // Create a new Bitmap with a transparent margin around the icon
        val borderSize = 2
        val borderWidth = resizedIcon.width + 2 * borderSize
        val borderHeight = resizedIcon.height + 2 * borderSize
        // Reuses the scaled bitmap's config so the bordered copy has the same pixel format.
        val borderedIcon = Bitmap.createBitmap(borderWidth, borderHeight, resizedIcon.config)

        // Clear the new Bitmap and draw the icon inside the margin
        val canvas = Canvas(borderedIcon)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(resizedIcon, borderSize.toFloat(), borderSize.toFloat(), null)

        // Use the result as the marker icon
        marker.icon = BitmapDrawable(resources, borderedIcon)
    }

    /**
     * The parameters shadow the fields: this.lattitude and this.longitude, the device fix, become
     * the route's start, while the parameters, the tapped place, become its destination. All four
     * are narrowed to Float for the navigation action. A null name or address shows as the text
     * "null".
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    public fun showNearByPlaceInfo(name: String?, address: String?, lattitude: Double , longitude: Double) {
        binding.card.visibility = View.VISIBLE
        binding.bottomTitle.text = name.toString()
        binding.bottomDes.text = address.toString()
        binding.navigate.setOnClickListener {
             val action = NearByPlacesNavigationDirections.actionNearByPlacesToOsmNavigationSatelliteMap(this.lattitude.toFloat(), this.longitude.toFloat(),lattitude.toFloat(),longitude.toFloat())
             findNavController().navigate(action)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each button gets a listener object built from this fragment and a number; those classes
        // decide which action a click runs.
        binding.backButton.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 4))
        binding.layers.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 4))
        binding.defaultView.setOnClickListener(GpsMapNearToolsWeatherClickListener(this, 2))
        binding.satelliteView.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 3))
        binding.terrainView.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 4))
        binding.gps.setOnClickListener(FragmentClickRouter(this, 5))
    }

    private fun onback() {

        // Pops this fragment off the navigation back stack.
        findNavController().navigateUp()

    }
    private fun onpopupClick(){
        popupEnabled()
    }

    private fun onDefaultClick(){
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        popupEnabled()

    }

    private fun onsatelliteClick() {
        // Build the custom tile source off the main thread, then apply it on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val tileSource = CustomTileSource(binding.mapView)
            withContext(Dispatchers.Main) {
                binding.mapView.setTileSource(tileSource)
            }
        }
        popupEnabled()

    }

    private fun onterrainClick() {
        mapView.setTileSource(TileSourceFactory.OpenTopo)
        popupEnabled()
    }

    /**
     * Toggles the popup and its three layer buttons together; if the popup is INVISIBLE, neither
     * branch matches and nothing changes.
     */
    fun popupEnabled(){
        if(binding.popup.visibility == View.VISIBLE) {
            binding.popup.visibility = View.GONE
            binding.satelliteView.visibility = View.GONE
            binding.defaultView.visibility = View.GONE
            binding.terrainView.visibility = View.GONE
        }else if(binding.popup.visibility == View.GONE){
            binding.popup.visibility = View.VISIBLE
            binding.satelliteView.visibility = View.VISIBLE
            binding.defaultView.visibility = View.VISIBLE
            binding.terrainView.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the previous results, then sends the request from a coroutine that starts once the
     * fragment's lifecycle is at least CREATED. The keys come from string resources, and the
     * position is sent as one "lat,lng" string, for example "51.5,-0.12". Retrofit's enqueue hands
     * the reply to MarkerResponseCallback asynchronously.
     */
    @SuppressLint("SuspiciousIndentation")
    fun apicall(lat: Double , lng:Double , cat: String) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        lifecycleScope.launchWhenCreated {
            val apiService = ApiClient.retrofitService
                apiService.getNearByPlaces(
                    resources.getString(R.string.authorization_key),
                    resources.getString(R.string.client_id),
                    resources.getString(R.string.client_secret),
                    "20201114",
                    20000,
                    "${lat},${lng}",
                    20,
                    cat
                ).enqueue(ResponseCallback.MarkerResponseCallback(this@NearByPlaces))}}

    /** The places request's reply, and the tap on each place's marker. */
    object ResponseCallback {
    /**
     * Turns each result in the reply into a map marker with a tap handler, storing the results in
     * the fragment's listData.
     */
    class MarkerResponseCallback(private val places: NearByPlaces) : Callback<EvChargingStation> {
        override fun onResponse(call: Call<EvChargingStation>, response: Response<EvChargingStation>) {
            try {
                // When the body is null, no markers are added and no message is shown.
                if(response.body() != null){
                    places.responseData = response.body()!!
                    // listData was cleared in apicall, so it now holds only this reply's results.
                    places.listData.addAll(places.responseData.results)
                    places.responseData.results.forEach { element ->
                        val lat = element.geocodes?.main?.latitude!!
                        val lng = element.geocodes?.main?.longitude!!

                        val point = GeoPoint(lat, lng)
                        places.loadNearByMarker(point,"")

                        // Each zoom recentres on the current point at level 15, so after the loop
                        // the map rests on the last result.
                        MapUtils.zoom(places.mapController!!, point, 15)
                        // Show the place's details when its marker is tapped
                        places.marker.setOnMarkerClickListener(MapTapAndIntentHandler(places, element))

                    }
                }

            } catch (e: Exception) {
                Toast.makeText(places.mContext, "There was some issue", Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Network or conversion failures show only a short toast; the map keeps the device marker
         * and no place markers are added.
         */
        override fun onFailure(call: Call<EvChargingStation>, t: Throwable) {
            Toast.makeText(places.mContext, "Failed:There was some issue in server", Toast.LENGTH_SHORT).show()
        }

        companion object {
            /** Shows the tapped place's details on the card. */
            @JvmStatic
            fun handleMarkerClick(places: NearByPlaces, element: EvResult, marker: Marker, mapView: MapView): Boolean {
                // Closes any info window the marker has open before the card is shown.
                marker.infoWindow?.close()
                places.binding.card.visibility = View.VISIBLE
                // Places without a location or address still reveal the card, but the card
                // keeps whatever name and address it showed last.
                if (element.location?.address != null) {
                    // Name and coordinates use !!, so a place that has an address but lacks a name
                    // or geocodes throws here.
                    places.showNearByPlaceInfo(
                        element.name!!,
                        element.location!!.address!!,
                        element.geocodes!!.main?.latitude!!,
                        element.geocodes!!.main?.longitude!!
                    )
                }
                // Returning true marks the tap as handled, so osmdroid does not open the marker's
                // default info window.
                return true
            }
        }
    }
    }
    /**
     * Both search overloads ignore their input.
     */
    override fun search(latlong: String) {

    }
    override fun search(latlong: GeoPoint) {

    }


    /**
     * Static entry points that run the fragment's private handlers from outside the class;
     * fragment.run gives them access, and v is not used.
     */
    companion object {
        @JvmStatic
        fun onBackClick(fragment: NearByPlaces, v: View) {
            fragment.run {
                onback()
            }
        }

        @JvmStatic
        fun onLayersClick(fragment: NearByPlaces, v: View) {
            fragment.run {
                onpopupClick()
            }
        }

        @JvmStatic
        fun onDefaultViewClick(fragment: NearByPlaces, v: View) {
            fragment.run {
                onDefaultClick()
            }
        }

        @JvmStatic
        fun onSatelliteViewClick(fragment: NearByPlaces, v: View) {
            fragment.run {
                onsatelliteClick()
            }
        }

        @JvmStatic
        fun onTerrainViewClick(fragment: NearByPlaces, v: View) {
            fragment.run {
                onterrainClick()
            }
        }

        @JvmStatic
        fun onButtonClick(fragment: NearByPlaces, v: View) {
            fragment.run {
            }
        }
    }
}
