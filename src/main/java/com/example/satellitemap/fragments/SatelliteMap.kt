package com.example.satellitemap.fragments

import ui.adapter.CategoryAdapter
import app.ads.AdDisplayUtils
import app.ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import app.binding.SatelliteMapBinding
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ClickListener
import app.model.CategoryModel
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import retrofit2.Call
import retrofit2.Response
import satellite.Satellite
import satellite.SatelliteInfo
import satellite.SatelliteModel
import app.map.CustomTileSource
import app.location.ApiClient
import app.location.MapUtils
import app.location.NetworkUtils
import java.util.ArrayList
import app.navigation.LocationClickRouter
import app.navigation.AreaMenuClickRouter
import app.navigation.SatelliteClickRouter
import app.navigation.FragmentAreaClickRouter

class SatelliteMap : Fragment(), ClickListener {

    private var categoriesViewAdapter: CategoryAdapter? = null
    private var modelList: ArrayList<CategoryModel>? = null
    var mapController: IMapController? = null
    private var zoomValue = 15f
    var icon: Bitmap? = null
    var status: Boolean = false

    var name: ArrayList<String> = arrayListOf()

    lateinit var binding: SatelliteMapBinding
    lateinit var marker: Marker
    lateinit var satelliteModel: ArrayList<Satellite>
    private lateinit var mapView: MapView


    lateinit var mContext: Context
    lateinit var hostActivity: StartActivity


    private fun initializeClicks() {
        binding.backButton.setOnClickListener(AreaMenuClickRouter(this, 5))
        // Tapping the icon toggles the category list between VISIBLE and GONE.
        binding.searchIcon.setOnClickListener(SatelliteClickRouter(this, 3))
        binding.search.setOnClickListener(FragmentAreaClickRouter(this, 5))
        binding.gps.setOnClickListener(LocationClickRouter(1))
    }

    private fun initializeMap() {
        mapView = binding.mapView
        mapController = mapView.controller
        icon = BitmapFactory.decodeResource(resources, R.drawable.satellite_icon)
        binding.mapView.setBuiltInZoomControls(true)
        binding.mapView.setMultiTouchControls(true)
        val overlay = MyLocationNewOverlay(binding.mapView)
        overlay.enableMyLocation()
        binding.mapView.overlays.add(overlay)
        mapController = binding.mapView.controller
    }


    /**
     * API Call and updation of satellite location
     */
    @SuppressLint("MissingInflatedId")
    private fun satApi(catid: Int, apiKey: String) {
        ApiClient.getRetrofitService().getSattellite(catid.toString(),apiKey)
            .enqueue(object : retrofit2.Callback<SatelliteModel> {
                override fun onResponse(
                    call: Call<SatelliteModel>,
                    response: Response<SatelliteModel>
                )
                {

                    if (response.isSuccessful)
                    {

                            // Markers are cleared only on a successful response, so a failed or
                            // rejected request leaves the previous category's markers on the map.
                            mapView.overlays.removeAll { it is Marker }
                            val satellites: SatelliteModel? = response.body()

                            if (satellites != null) {
                                val satelliteLocation = satellites.above

                                if (satelliteLocation != null) {
                                    val noOfSatellite: Int = satelliteLocation.size

                                    try {
                                        mapView.overlays.removeAll { it is Marker }
                                        mapView.invalidate()
                                    }catch (e: Exception){

                                    }

                                    // Each satellite with a latitude also re-centres the map at
                                    // zoom 3, so the view ends on the last such satellite.
                                    for (it in 0 until noOfSatellite)
                                    {
                                        val modelAbove = satelliteLocation[it]
                                        addMarker(modelAbove, satellites.info!!)
                                        MapUtils.zoom(
                                            mapController!!,
                                            GeoPoint(modelAbove.satlat ?: continue, modelAbove.satlng!!), 3
                                        )

                                    }

                                }


                            }

                    }
                    else{
                        // Non-2xx responses show the same toast as transport failures.
                        Toast.makeText(
                            mContext,
                            "Check your internet ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

                // Transport failures show a toast and leave the map as it was.
                override fun onFailure(call: Call<SatelliteModel>, t: Throwable) {
                    Toast.makeText(mContext, "Check your internet ", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Sets satellite icon on satellite map
     *
     * @param target the target marker
     * @param bm The bitmap
     */
    private fun setMarkerIconSatelliteMap(target: Marker, bm: Bitmap) {
        // The icon is scaled to 90x90, then copied onto a 94x94 canvas at offset (2, 2), leaving 2
        // px on every side.
        val scaled = Bitmap.createScaledBitmap(bm, 90, 90, true)
        // Transparent background with a 2px margin around the scaled icon
        val backgroundColor = android.graphics.Color.TRANSPARENT
        val background = Bitmap.createBitmap(
            scaled.width + 4, scaled.height + 4, scaled.config
        )
        val canvas = Canvas(background)
        canvas.drawColor(backgroundColor)
        canvas.drawBitmap(scaled, 2f, 2f, null)
         target.icon = BitmapDrawable(resources, background)

    }


    /**
     * Add satellite on the map
     *
     * @param modelAbove is the satellite location data model
     * @param info is the category info of the satellites
     */
    @SuppressLint("InflateParams", "SuspiciousIndentation", "RestrictedApi")
    fun addMarker(modelAbove: Satellite, info: SatelliteInfo) {

            // Any exception here, such as a null satlat, satlng or icon, skips just this
            // satellite; the caller's loop carries on with the rest.
            try {
                val lat: Double = modelAbove.satlat!!
                val lng: Double = modelAbove.satlng!!
                marker = Marker(mapView)
                marker.infoWindow.close()
             // The snippet is one field per line, with height shown in metres.
             var  desc = "Category: " + info.category + "\nSatellite ID: " + modelAbove.satid + "\nSatellite Name: " + modelAbove.satname + "\n Height: " +  modelAbove.satalt + " m" +
                "\n LaunchDate: " +  modelAbove.launchDate


                marker.snippet = desc
                marker.icon = null
                marker.position = GeoPoint(lat, lng)

                setMarkerIconSatelliteMap(marker, icon!!)

                mapView.overlays.add(marker)
                mapView.invalidate()
            }catch (e:Exception){

            }

    }

    /** Called when the fragment is attached to the context
     *  @param context The context in which the fragment is attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException unless this fragment is hosted by StartActivity,
        // which also supplies the category list.
        hostActivity = context as StartActivity
    }

    /** Creates the views for the fragment
     * @param inflater The LayoutInflater object that can be used to inflate views
     * @param container The parent view that the fragment's UI should be attached to
     * @param savedInstanceState The previously saved state of the fragment being re-created
     * @return The View for the fragment's UI
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // osmdroid reads its settings from shared preferences here, before the binding below
            // inflates the MapView, so the map starts with them loaded.
            Configuration.getInstance().load(mContext, PreferenceManager.getDefaultSharedPreferences(mContext))
        }
        catch (e: Exception)
        {
            print(e.localizedMessage)
        }
        binding = SatelliteMapBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("satelliteMapStart", requireActivity())

        NetworkUtils.checkInternet(requireActivity())
        // The tile source is built off the main thread, and only the setTileSource call is
        // switched back to Main, because views must be touched on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            val myTile = CustomTileSource(binding.mapView)
            withContext(Dispatchers.Main)
            {
                binding.mapView.setTileSource(myTile)
            }
        }
        initializeClicks()

        modelList = hostActivity.mSatelliteCategory()
        // modelList must be non-null here, or the !! throws before the adapter is built.
        categoriesViewAdapter = CategoryAdapter(modelList!!, hostActivity, this)
        binding.categoriesView.adapter = categoriesViewAdapter
        binding.categoriesView.layoutManager = LinearLayoutManager(context)

        val apiKey = resources.getString(R.string.satellite_api_key)
        satApi(18,apiKey)


        AdManager.canShowAppOpenInFragment = true

        satelliteMapBannerAd()
        return binding.root
    }

    /** Adds a marker to the destination on the map
     *  @param point The GeoPoint where the marker should be added
     */
    private fun addMarkertoDestination(point: GeoPoint) {
        val m = Marker(binding.mapView)
        m.icon = null
        m.position = point
        setMarkerIconSatelliteMap(m, BitmapFactory.decodeResource(resources,R.drawable.satellite_icon))
        binding.mapView.overlays.add(m)
    }

    private fun satelliteMapBannerAd() {

        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapView and mapController are set here, after onCreateView has returned the inflated
        // binding.
        initializeMap()
    }


    /** Called when the view associated with the fragment is about to be destroyed
     * */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCLick(position: String) {
        // position is parsed as an index into modelList; a non-numeric value throws
        // NumberFormatException, and one outside 0 until size throws IndexOutOfBoundsException.
        binding.search.text = modelList!!.get(position.toInt()).name
        viewLifecycleOwner.lifecycleScope.launch {
            // satApi only enqueues the request and returns, so the coroutine ends at once and the
            // markers change later in the callback.
            satApi(modelList!!.get(position.toInt()).cat,resources.getString(R.string.satellite_api_key))
    }


        // The list is hidden after a pick, matching the toggle on the search icon and field.
        binding.categoriesView.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun onMenuClick(fragment: SatelliteMap, v: View) {
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd,view)
            }
        }

        @JvmStatic
        fun onActionClick(fragment: SatelliteMap, v: View) {
            fragment.run {
                if(binding.categoriesView.visibility == View.VISIBLE)binding.categoriesView.visibility = View.GONE else binding.categoriesView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onTextClick(fragment: SatelliteMap, v: View) {
            fragment.run {
                if(binding.categoriesView.visibility == View.VISIBLE)binding.categoriesView.visibility = View.GONE else binding.categoriesView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onViewClick(v: View) {
        }
    }
}
