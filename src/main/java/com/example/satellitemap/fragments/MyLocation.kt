/*
 * Shows the device's current position on an osmdroid map, fills a text field with the
 * reverse-geocoded address, and lets the user switch tile sources, share the position or leave the
 * screen. onAttach keeps the host context and activity. onCreateView loads the osmdroid
 * configuration, inflates the layout, starts a location request, wires the click handlers and
 * loads a banner. The first location fix centres the map, adds a marker, starts the address lookup
 * and stops further updates. The fix is kept in origin, which shareLocation reads later. The
 * companion functions take a fragment instance and act on it directly, including its private
 * members.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.MyLocationBinding
import utils.LocationCallback
import utils.LocationRepository
import app.location.NetworkUtils
import app.location.ReverseGeocodeTask

import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R

import org.osmdroid.tileprovider.tilesource.TileSourceFactory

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

import app.map.CustomTileSource
import app.navigation.CategoryMenuClickRouter
import app.navigation.ContextMenuClickDispatcher
import app.navigation.LocationClickRouter
import app.navigation.AreaMenuClickRouter
import app.navigation.FragmentAreaClickRouter
import app.navigation.SatelliteClickRouter
import app.navigation.EvStationMenuClickRouter
import app.navigation.OsmMenuClickRouter

class MyLocation : Fragment() {
    /**
     * Created in getCurrentLocation during onCreateView and stopped both after the first fix and
     * in onDestroyView. onDestroyView therefore relies on onCreateView having already run.
     */
    private lateinit var locationRepository: LocationRepository
    lateinit var binding: MyLocationBinding
    /**
     * Stays null until initializeMap runs for a location fix.
     */
    var mapController: IMapController? = null
    private lateinit var mapView: MapView
    lateinit var mContext: Context
    lateinit var activity: StartActivity
    var zoomValue = 15f
    /**
     * Stays null until the first fix arrives, and shareLocation returns early while it is null.
     */
    private var origin: GeoPoint? = null
    private var lattitude = 0.0
    private var longitude = 0.0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Only StartActivity can host this fragment; any other host makes this cast throw
        // ClassCastException.
        activity = context as StartActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Runs before the layout is inflated, so the MapView created from it sees the loaded
            // osmdroid settings. A failure is printed and the view is still built.
            Configuration.getInstance().load(mContext, PreferenceManager.getDefaultSharedPreferences(mContext))

        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
        }
        // The view is inflated against the container but not attached to it, because the fragment
        // returns binding.root for the framework to attach.
        binding = MyLocationBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("myLocationStart", requireActivity());
        NetworkUtils.checkInternet(requireActivity())
        mapView = binding.mapView
        // Must come after binding is assigned, because the location and geocoding callbacks write
        // into binding.
        getCurrentLocation()
        initializeClicks()
        AdManager.canShowAppOpenInFragment = true
        satelliteMapBannerAd();
        return binding.root
    }

    /**
     * Fetch and show current location on map with more details
     */
    private fun getCurrentLocation() {
        locationRepository = LocationRepository(
            requireActivity(),
            object : LocationCallback {
                // Runs for each fix the repository delivers, but the updates are stopped at the
                // end of the first call, so the map is normally set up once.
                override fun onLocation(location: Location) {
                    lattitude = location.latitude
                    longitude = location.longitude
                    origin = GeoPoint(lattitude, longitude)
                    if (origin != null) {
                        initializeMap(lattitude, longitude)
                        ReverseGeocodeTask(
                            requireActivity(),
                            origin!!,
                            object : ReverseGeocodeTask.ReverseGeocodeCallback {
                                override fun onSuccessLocationFetched(fullAddress: String) {
                                    // The address is set as an editable buffer, so the user can
                                    // change the displayed text.
                                    binding.bottomTitle.setText(fullAddress, TextView.BufferType.EDITABLE)
                                }

                                // On a failed lookup the title keeps whatever text it already had.
                                override fun onFailedLocationFetched() {
                                }
                            }
                        ).execute()
                    }

                    // Stops updates after the first fix has been handled, so the marker is not
                    // added again for later positions.
                    locationRepository.stopLocation()


                }

            }
        )
    }

    private fun initializeClicks() {
        binding.nearbyCard.setOnClickListener(CategoryMenuClickRouter(this, 3))
        binding.layers.setOnClickListener(AreaMenuClickRouter(this, 4))
        binding.defaultView.setOnClickListener(FragmentAreaClickRouter(this, 4))
        binding.satelliteView.setOnClickListener(SatelliteClickRouter(this, 2))
        // The terrain option switches to OpenTopo tiles and then toggles the popup, which closes
        // it when it is open.
        binding.terrainView.setOnClickListener {
            mapView.setTileSource(TileSourceFactory.OpenTopo)
            popupEnabled()
        }
        binding.share.setOnClickListener(EvStationMenuClickRouter(this, 3))
        binding.backButton.setOnClickListener {
            AdDisplayUtils.simpleBackPressedGps(
                requireActivity(),
                AdManager.admobInterstitialAd,
                view
            )
        }
        binding.searchIcon.setOnClickListener(ContextMenuClickDispatcher(this, 4))
        // Returns true only for the IME search action, so that key is consumed here; other actions
        // return false and keep their default handling.
        binding.search.setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_SEARCH }
        binding.gps.setOnClickListener(LocationClickRouter(0))
        binding.backButton.setOnClickListener(OsmMenuClickRouter(this, 3))

    }

    private fun initializeMap(
        lattitude: Double, longitude: Double
    ) {
        try {
            mapView = binding.mapView
            binding.mapView.apply {
                setBuiltInZoomControls(true)
                setMultiTouchControls(true)
            }
            // The overlay tracks the live device position on its own, separate from the fixed
            // marker added below.
            val myLocationOverlay = MyLocationNewOverlay(binding.mapView)
            myLocationOverlay.enableMyLocation()
            binding.mapView.overlays.add(myLocationOverlay)
            mapController = binding.mapView.controller
            val startPoint = GeoPoint(lattitude, longitude)
            // The map is centred at once, and animateTo then zooms to level 12 over 1500 ms.
            mapController!!.setCenter(startPoint)
            val markerStart = Marker(binding.mapView)
            mapController!!.animateTo(startPoint, 12.0, 1500L, null)
            markerStart.title = "Current Location"
            markerStart.icon = null
            markerStart.position = startPoint
            val thumbnail =
                BitmapFactory.decodeResource(resources, R.drawable.my_locatons)
            setMarkerIcon(markerStart, thumbnail!!)
            binding.mapView.overlays.add(markerStart)

        } catch (e: NullPointerException) {
        }
    }


    override fun onDestroyView() {
        // Stops location updates before the view goes away, so the callback does not write into a
        // destroyed binding.
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun popupEnabled() {
        // Toggles the popup and its three tile-source buttons together. If the popup is INVISIBLE,
        // neither branch matches and nothing changes.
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

    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer, binding.bannerID, requireContext())
    }

    fun setMarkerIcon(
        marker: Marker, thumbnail: Bitmap
    ) {
        // The icon is scaled to 90x90 with filtering. Adding a 2 px border on each side gives a
        // 94x94 bitmap with the image drawn at offset (2,2).
        val resizedBitmap = Bitmap.createScaledBitmap(thumbnail, 90, 90, true)
        val borderSize = 2
        val borderedBitmap = Bitmap.createBitmap(
            resizedBitmap.width + borderSize * 2,
            resizedBitmap.height + borderSize * 2,
            resizedBitmap.config
        )
        val canvas = Canvas(borderedBitmap)
        // The bitmap is cleared to transparent, so the 2 px border is transparent padding rather
        // than a visible frame.
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(
            resizedBitmap,
            borderSize.toFloat(),
            borderSize.toFloat(),
            null
        )
        marker.icon = BitmapDrawable(resources, borderedBitmap)
    }

    fun shareLocation() {
        if (origin == null) return
        try {
            // With origin at 10.0,20.0, this builds "geo:10.0,20.0?q=10.0,20.0", which asks a map
            // app to centre on the point and drop a pin there.
            val gmmIntentUri = Uri.parse(
                "geo:" + origin?.latitude + "," + origin?.longitude + "?q=" + origin?.latitude + "," + origin?.longitude
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // If no installed app handles the geo URI, the resulting exception is caught and
            // nothing happens.
            startActivity(mapIntent)
        } catch (e: Exception) {

        }
    }

    /**
     * Each function receives the fragment explicitly and uses it as the receiver via run. Being in
     * the companion, they can reach private members such as mapView.
     */
    companion object {
        @JvmStatic
        fun onCardClick(fragment: MyLocation, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("nearbyPlacesTo", requireActivity())
                // Logs the click before moving from this screen to the nearby-places categories
                // destination.
                findNavController().navigate(R.id.action_myLocation_to_nearByPlacesCategories)
            }
        }

        @JvmStatic
        fun onMenuClick(fragment: MyLocation, v: View) {
            fragment.run {
                popupEnabled()
            }
        }

        @JvmStatic
        fun onTextClick(fragment: MyLocation, v: View) {
            fragment.run {
                // Switches back to the standard MAPNIK OpenStreetMap tiles.
                mapView.setTileSource(TileSourceFactory.MAPNIK)
                popupEnabled()
            }
        }

        @JvmStatic
        fun onActionClick(fragment: MyLocation, v: View) {
            fragment.run {
                // Build the custom tile source off the main thread, then apply it on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    val customTileSource = CustomTileSource(binding.mapView)
                    withContext(Dispatchers.Main) {
                        binding.mapView.setTileSource(customTileSource)
                    }
                }
                // This toggle runs at once, before the coroutine has applied the new tile source.
                popupEnabled()
            }
        }

        @JvmStatic
        fun onIconClick(fragment: MyLocation, v: View) {
            fragment.run {
                shareLocation()
            }
        }

        @JvmStatic
        fun onSearchClick(fragment: MyLocation, v: View) {
            fragment.run {
            }
        }

        @JvmStatic
        fun onLayoutClick(fragment: MyLocation, v: View) {
            fragment.run {
                // Returns to the previous destination in the navigation back stack.
                findNavController().popBackStack()
            }
        }

        @JvmStatic
        fun onViewClick(v: View) {
        }
    }
}
