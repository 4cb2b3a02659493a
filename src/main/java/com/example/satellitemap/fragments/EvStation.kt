/*
 * Shows EV charging stations on an osmdroid map around the device's position or a searched
 * address, with a card that leads to turn-by-turn navigation. onAttach keeps the context,
 * onCreateView loads the osmdroid configuration and wires the search box and buttons, and
 * onViewCreated starts location tracking. The first fix centres the map and passes "lat,lng" to
 * apicall, which sends a Retrofit request whose ResponseCallback fills listData and adds one
 * marker per station. Tapping a station marker fills the info card through showEvStationInfo. The
 * companion functions take the fragment as an argument so click routers can call back into it.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.EvStationBinding
import app.geo.EvChargingStation
import app.geo.EvResult
import app.listeners.EvStationBackClickListener
import app.location.ApiClient
import app.location.GeocodeTask
import app.location.LatLngCallback
import app.location.LocationCallback
import app.location.LocationTracker
import app.location.MapUtils
import app.location.NetworkUtils
import app.map.CustomTileSource
import app.map.TileSources
import app.navigation.AreaMenuClickRouter
import app.navigation.EvStationDirections
import app.navigation.EvStationMenuClickRouter
import app.navigation.FragmentAreaClickRouter
import app.navigation.MapClickRouter
import app.navigation.OsmMenuClickRouter
import app.navigation.SatelliteClickRouter
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

class EvStation : Fragment() {


    lateinit var binding: EvStationBinding
    private lateinit var locationRepository: LocationTracker
    var mapController: IMapController? = null
    /**
     * Last device fix, written only by the LocationTracker callback; showEvStationInfo sends these
     * as the route start, so they stay 0.0 until a fix arrives.
     */
    private var lattitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Coordinates of the geocoded search result; the station query for a search is built from
     * these, not from the device fix.
     */
    private var destLat: Double = 0.0
    private var destLong: Double = 0.0
    private var origin: GeoPoint? = null
    private var destination: GeoPoint? = null
    private lateinit var mapView: MapView
    lateinit var mContext: Context
    lateinit var activity: StartActivity
    /**
     * Set only by ResponseCallback when a response has a body and the view still exists.
     */
    lateinit var responseData: EvChargingStation
    val listData = arrayListOf<EvResult>()
    /**
     * Always refers to the newest marker; ResponseCallback puts a click listener on it right after
     * addMarkerEvStations, so that listener lands on the station just added.
     */
    lateinit var marker: Marker
    /**
     * Shared builder for the query coordinate; for a fix of 51.5, -0.12 it holds "51.5,-0.12".
     */
    var sb = StringBuilder()




    /**
     * Each call stops the earlier LocationTracker and creates a new one. Only the first fix is used,
     * because the callback stops updates once the map is centred and the station request is sent.
     */
    private fun currentLocationEvStation() {
        if (::locationRepository.isInitialized) locationRepository.stopLocation()
        locationRepository =
            LocationTracker(requireActivity(), object : LocationCallback {
                override fun onLocation(location: Location) {

                    lattitude = location.latitude
                    longitude = location.longitude
                    origin = GeoPoint(lattitude, longitude)

                    if (origin != null) {
                        initializeMap(lattitude, longitude)
                        // Clears the previous query, otherwise the new coordinates would be
                        // appended to the old ones.
                        sb.setLength(0)
                        sb.append(origin?.latitude).append(",")
                        sb.append(origin?.longitude)
                        apicall(sb.toString())
                    }

                    locationRepository.stopLocation()

                }
            })
    }

    /**
     * get address from edit text
     */
    private fun getAddressEvStation() {
        // The raw search text goes unchanged to GeocodeTask; only an empty string is rejected
        // here.
        val addressList = binding.search.text.toString()
        if (addressList.isEmpty()) {
            Toast.makeText(mContext, "Please Enter Address", Toast.LENGTH_SHORT).show()

        } else {
            // The lookup answers through this callback; a null point does nothing, and any
            // exception thrown while zooming or adding the marker is swallowed.
            GeocodeTask(mContext, addressList, object : LatLngCallback {
                override fun onSuccessLatLng(point: GeoPoint?) {
                    if (point != null) {
                        try {
                            destLat = point.latitude
                            destLong = point.longitude
                            destination = GeoPoint(destLat, destLong)
                            // The controller is set in onCreateView, so a search works before the
                            // first fix; zoom 15 is closer than the level 12 used for the device
                            // position.
                            MapUtils.zoom(mapController!!, GeoPoint(destLat, destLong), 15)

                            addMarkeronSearchPlace(destination!!,addressList)
                            sb.setLength(0)
                            sb.append(destination?.latitude).append(",")
                            sb.append(destination?.longitude)
                            apicall(sb.toString())
                        } catch (e: Exception) {

                        }
                    }
                }

                // A failed lookup is ignored and no message is shown.
                override fun onFailedLatLng(error: String) {
                }
            }
            ).execute()


        }
        // Re-enables the icon that onIconClick disables; this runs as soon as the lookup starts,
        // or right after the empty-text toast.
        binding.searchIcon.isClickable = true
    }


    /**
     * Each call adds a new marker and keeps it in the marker field, so every station stays on the
     * map.
     */
    fun addMarkerEvStations(point: GeoPoint, title: String?) {
        marker = Marker(binding.mapView)
        marker.title = title
        marker.icon = null
        marker.position = point
        val thumbnail =
            BitmapFactory.decodeResource(resources,R.drawable.ev_marker)
        // If decoding fails, the marker is still added but without the scaled photo icon.
        if (thumbnail != null) {
            setMarkerIconAsPhoto(marker,thumbnail)
        }
        binding.mapView.overlays.add(marker)
    }

    /**
     * Marks the searched place with the same drawable as the current-location marker; here a
     * failed decode throws instead of being skipped.
     */
    private fun addMarkeronSearchPlace(point: GeoPoint, title: String?) {
        marker = Marker(binding.mapView)
        marker.title = title
        marker.icon = null
        marker.position = point
        val thumbnail =
            BitmapFactory.decodeResource(resources,R.drawable.my_locatons)
        setMarkerIconAsPhoto(marker,thumbnail!!)
        binding.mapView.overlays.add(marker)



    }


    /**
     * Runs on every fix passed to it; each call adds another MyLocationNewOverlay and start
     * marker, because nothing removes earlier overlays.
     */
    private fun initializeMap(lat: Double, lng: Double){

        // A NullPointerException, for example from a failed decode, stops the method silently;
        // overlays added before it stay on the map.
        try {
            /**
             * enable build in zoom and scroll controls of map screen
             * binding.mapView.setBuiltInZoomControls(true)    will show default zoom in and zoom out buttons
             * when set e false it will hide them and let the user zoom with pinch gesture
             */
            binding.mapView.setBuiltInZoomControls(true)
            // and enables multi touch controls on map screen
            binding.mapView.setMultiTouchControls(true)
            val myLocationOverlay =
                MyLocationNewOverlay(
                    binding.mapView
                )
            // The overlay follows the device through its own location provider, separately from
            // LocationTracker.
            myLocationOverlay.enableMyLocation()
            binding.mapView.overlays.add(myLocationOverlay)
            mapController = binding.mapView.controller
            val gPt = GeoPoint(lat, lng)
            // setCenter moves at once, then animateTo zooms to level 12 on the same point over
            // 1500 ms.
            mapController!!.setCenter(gPt)
            val startMarker = Marker(binding.mapView)
            mapController!!.animateTo(gPt, 12.0, 1500, null)
            startMarker.title = "Current Location"
            startMarker.icon = null
            startMarker.position = gPt

            val thumbnail =
                BitmapFactory.decodeResource(resources,R.drawable.my_locatons)
            setMarkerIconAsPhoto(startMarker,thumbnail!!)


            binding.mapView.overlays.add(startMarker)

        }catch (e:NullPointerException){
        }
    }


    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer,
            binding.bannerID,
            requireContext()
        )
    }

    /**
     * Called from ResponseCallback.onMarkerTapped with the tapped station's name, distance and
     * coordinates.
     */
    fun showEvStationInfo(addressNearMe: String, distance: Int, latNearMe: Double, longNearMe: Double) {
        binding.nearLocationInfo.visibility = View.VISIBLE

        binding.addressNearMe.text = addressNearMe

        binding.latNearMe.text = "Latitude: $latNearMe    Longitude:$longNearMe"
        // The distance comes in metres, so 2350 is shown as "2.35 km".
        binding.distanceNearMe.text = "Distance:    " + (distance / 1000.0).toString() + " km"

        // The listener is replaced on every call, so the card always navigates to the station
        // tapped last.
        binding.navigationNearCard.setOnClickListener {
            // Coordinates are narrowed to Float for the navigation arguments, which keeps only
            // about seven significant digits.
            val action = EvStationDirections.actionEvStationToOsmNavigationSatelliteMap(
                lattitude.toFloat(),
                longitude.toFloat(),
                latNearMe.toFloat(),
                longNearMe.toFloat()
            )
            findNavController(this@EvStation).navigate(action)
        }
    }


    /**
     * Takes "lat,lng" as built in sb; listData is cleared first so it holds only the results of
     * this request once ResponseCallback adds them.
     */
    fun apicall(latLng: String){
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        // The block runs once the lifecycle is at least CREATED; enqueue is asynchronous and
        // Retrofit delivers the callback on the main thread.
        lifecycleScope.launchWhenCreated {
            // Credentials come from string resources; the literal arguments are passed as they
            // are.
            val response = ApiClient.retrofitService.getEvStation(
                resources.getString(R.string.authorization_key),
                resources.getString(R.string.client_id),
                resources.getString(R.string.client_secret),
                "20201114",
                100000,
                latLng,
                19006, 50

            )
            // ResponseCallback holds this fragment and checks its view before touching the map.
            response.enqueue(ResponseCallback(this@EvStation))
        }

    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the host activity is not a StartActivity.
        activity = context as StartActivity

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // osmdroid reads its settings here before the MapView is inflated; a failure is only
            // printed and inflation goes on.
            Configuration.getInstance().load(mContext,
                PreferenceManager.getDefaultSharedPreferences(mContext))
        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
        }

        // Inflate the layout for this fragment
        binding = EvStationBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("evParkingStart", requireActivity())
        mapView = binding.mapView
        // A search before the first fix zooms and loads stations with this controller too.
        mapController = mapView.controller
        // The first marker; each station and the searched place get a new one.
        marker = Marker(mapView)

        // Stops the keyboard from resizing the layout, so the map and overlaid controls keep their
        // positions.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        NetworkUtils.checkInternet(requireActivity())

        // Sets a flag shared through AdManager, so it affects later screens too.
        AdManager.canShowAppOpenInFragment = true


        satelliteMapBannerAd()



        // The keyboard's search action runs the same lookup as the search icon; returning true
        // consumes the event.
        binding.search.setOnEditorActionListener { _, actionId, _ ->

            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    getAddressEvStation()
                    MapUtils.hideKeyboad(mContext)
                    true
                }
                else -> false
            }
        }

        // Each router gets this fragment and a code; the companion functions below take the
        // fragment as their first argument for callers like these.
        binding.searchIcon.setOnClickListener(EvStationMenuClickRouter(this, 1))
binding.gps.setOnClickListener(OsmMenuClickRouter(this, 1))


        return binding.root

    }
    override fun onDestroyView() {
        // locationRepository is created in onViewCreated, so it is initialised by the time the
        // view is destroyed.
        locationRepository.stopLocation()
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start and point to the current binding.
        binding.backButton.setOnClickListener(EvStationBackClickListener(this, 2))
binding.layers.setOnClickListener(AreaMenuClickRouter(this, 1))
 binding.defaultView.setOnClickListener(FragmentAreaClickRouter(this, 1))
binding.satelliteView.setOnClickListener(SatelliteClickRouter(this, 1))
binding.terrainView.setOnClickListener(MapClickRouter(this, 1))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking starts only after the view exists, so the callback can reach binding when a fix
        // arrives.
        currentLocationEvStation()


    }

    /**
     * enables the popup to show list of map view
     */
    fun popupEnabled() {
        // Only VISIBLE and GONE are handled; an INVISIBLE popup is left as it is.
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

    fun setMarkerIconAsPhoto(marker: Marker, thumbnail: Bitmap) {
        // The icon is 90 px square, drawn at offset 2 on a 94 by 94 bitmap, which leaves a 2 px
        // transparent border on each side.
        val sizeMark = 90

        val scaledBitmap =
            Bitmap.createScaledBitmap(thumbnail, sizeMark, sizeMark, true)

        val output = Bitmap.createBitmap(
            scaledBitmap.width + 4, scaledBitmap.height + 4,
            scaledBitmap.config
        )
        val canvas = Canvas(output)

        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(scaledBitmap, 2f, 2f, null)

        marker.icon = BitmapDrawable(resources, output)
    }

    companion object {
        /**
         * fires to deal with back button pressed action
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onBackButtonClick(fragment: EvStation, v: View) {
            // Back handling, including the interstitial ad, is passed to AdDisplayUtils with this
            // fragment's activity and view.
            AdDisplayUtils.simpleBackPressedGps(
                fragment.requireActivity(),
                AdManager.admobInterstitialAd,
                fragment.view
            )
        }

        /**
         * hides the card and toggles the map type popup
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onMenuClick(fragment: EvStation, v: View) {
            fragment.binding.card.visibility = View.GONE
            fragment.popupEnabled()
        }



        @JvmStatic
        fun onIconClick(fragment: EvStation, v: View) {
            // Disabling the icon blocks repeat taps until getAddressEvStation re-enables it.
            fragment.binding.searchIcon.isClickable = false
            fragment.getAddressEvStation()
            MapUtils.hideKeyboad(fragment.mContext)

        }

        /**
         * fires to deal with gps icon click action
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onLayoutClick(fragment: EvStation, v: View) {
            // Restarts tracking; the next fix recentres the map and requests stations for that
            // position again.
            fragment.currentLocationEvStation()
            fragment.binding.card.visibility = View.GONE
        }

        /**
         * switches the map to the default tile source
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onTextClick(fragment: EvStation, v: View) {
            fragment.mapView.setTileSource(TileSources.DEFAULT)
            fragment.popupEnabled()
        }

        /**
         * switches the map to the satellite tile source
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onActionClick(fragment: EvStation, v: View) {
            fragment.mapView.setTileSource(TileSources.SATELLITE)
            fragment.popupEnabled()
        }

        /**
         * fires to deal with terrain tile click action
         * @param v The view on which the click is done
         */
        @JvmStatic
        fun onOptionClick(fragment: EvStation, v: View) {
        // CustomTileSource is built on an IO thread and set on Main because MapView must be
        // changed on the UI thread; popupEnabled runs before the new source is applied.
        CoroutineScope(Dispatchers.IO).launch {
            val customTileSource = CustomTileSource(fragment.binding.mapView)
            withContext(Dispatchers.Main) {
                fragment.binding.mapView.setTileSource(customTileSource)
            }
        }
            fragment.popupEnabled()
        }
    }

}
