/*
 * Shows a compass whose arrow and label follow the device heading, along with the current
 * coordinates, an address for them and a banner ad. onAttach stores the context that onCreateView
 * then uses for the network check, a one-shot location request and the sensor tracker. onStart and
 * onStop start and stop that tracker, so setUpCompass must have assigned it before onStart runs.
 * Each heading reading is posted to the UI thread, where adjustArrow animates from the previous
 * heading kept in currentAzimuth.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.CompassToolBinding
import app.location.AzimuthTracker
import app.location.CompassFormatter
import location.LocationCallback
import app.location.LocationTracker
import app.location.NetworkUtils
import app.location.ReverseGeocodeTask
import org.osmdroid.util.GeoPoint
import java.util.Locale
import kotlinx.coroutines.launch
import app.navigation.CompassGpsHomeMapNearTripClickListener

class CompassTool : Fragment() {

    /**
     * Assigned in setUpCompass and used by onStart and onStop, so it must be set before the
     * fragment starts.
     */
    lateinit var compass: AzimuthTracker

    lateinit var binding: CompassToolBinding
    /**
     * Last heading handed to adjustArrow, which uses it as the start angle of the next rotation.
     */
    var currentAzimuth = 0f
    /**
     * Assigned only in onAttach; every read in this class comes later in the lifecycle.
     */
    private lateinit var mContext: Context
    lateinit var GPSFormatter: CompassFormatter
    private var lattitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Stays null until the first location fix arrives.
     */
    private var origin: GeoPoint? = null
    /**
     * Created in getCurrentLocation from onCreateView; onDestroyView stops it, so it must exist
     * before the view is torn down.
     */
    private lateinit var locationRepository: LocationTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = CompassToolBinding.inflate(layoutInflater, container, false)

        NetworkUtils.checkInternet(mContext)
        getCurrentLocation()
        GPSFormatter = CompassFormatter()

        AdManager.canShowAppOpenInFragment=true
        // lifecycleScope runs on the main dispatcher, so setUpCompass touches the binding on the
        // UI thread.
        viewLifecycleOwner.lifecycleScope.launch {
            setUpCompass()
        }
        binding.backButton.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 0))
        satelliteMapBannerAd()
        return binding.root
    }

    private fun adjustArrow(azimuth: Float) {

        // Both angles are negated so the image turns opposite to the heading, pivoting on its
        // centre; for example, going from heading 30 to 90 animates the rotation from -30 to -90.
        val rotation = RotateAnimation(-currentAzimuth, -azimuth , Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)
        currentAzimuth = azimuth
        rotation.duration = 500
        rotation.repeatCount = 0
        // fillAfter holds the final angle after the 500 ms animation, so the next animation starts
        // from where this one stopped, matching currentAzimuth.
        rotation.fillAfter = true
        binding.compass.startAnimation(rotation)
    }

    private fun adjustSotwLabel(azimuth: Float) {
        // If formatting throws, the trace is printed and the label keeps its previous text.
        try {
            binding.level.text = GPSFormatter.format(azimuth)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getCurrentLocation() {
        locationRepository = LocationTracker(mContext, object : LocationCallback {
            // On the first fix the coordinates are stored and shown, the address lookup is
            // started, and then updates are stopped, so only one fix is used.
            override fun onLocation(location: Location) {
                lattitude = location.latitude
                longitude = location.longitude

                origin = GeoPoint(lattitude, longitude)
                origin?.let {
                    ReverseGeocodeTask(
                        requireActivity(), origin!!,
                        object : ReverseGeocodeTask.ReverseGeocodeCallback {
                            override fun onSuccessLocationFetched(address: String?) {
                                // The address may be null; it is put into an editable text buffer.
                                binding.locationAddress.setText(address, TextView.BufferType.EDITABLE)
                            }

                            override fun onFailedLocationFetched() {

                            }
                        }
                    ).execute()
                    binding.locationLat.text = "${origin?.latitude}"
                    binding.locationLng.text = "${origin?.longitude}"
                }
                // Stopping inside the callback makes the location request one-shot.
                locationRepository.stopLocation()
            }
        })
    }
    // SatelliteMap banner Ad
    private fun satelliteMapBannerAd()
    {
        val bannerContainer = binding.bannerAd.adContainer
        AdManager.loadGpsBannerAdMob(bannerContainer, binding.bannerID, requireContext() )
    }
    // Sensor methods
    private fun setUpCompass() {
        compass = AzimuthTracker(mContext)
        val azimuthChangedListener: AzimuthTracker.AzimuthListener = object : AzimuthTracker.AzimuthListener {
            override fun onNewAzimuth(azimuth: Float) {
                // UI updates only in UI thread
                activity?.runOnUiThread {
                    adjustArrow(azimuth)
                    adjustSotwLabel(azimuth)
                }
            }
        }

        // Compass details view
        val axisListener: AzimuthTracker.AxisListener = object : AzimuthTracker.AxisListener {
            override fun axis(x: Float, y: Float) {

            }
        }
        // MagneticFieldListener not being used
        val magneticFieldListener: AzimuthTracker.MagneticFieldListener = object : AzimuthTracker.MagneticFieldListener {
            override fun magneticField(magX: Float, magY: Float, magZ: Float) {

            }
        }

        // Only the azimuth listener updates the UI; the axis and magnetic-field listeners are
        // empty.
        compass.setListener(azimuthChangedListener, axisListener, magneticFieldListener)
    }

    // Fetching Address of location
    fun locationDetail(latLong: GeoPoint): String {
        val latitude: Double = latLong.latitude
        val longitude: Double = latLong.longitude
        val geocoder = Geocoder(mContext, Locale.getDefault())

        var address = "null"
        try {
            val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!
            address = addresses[0].getAddressLine(0)
            addresses[0].locality
            addresses[0].adminArea
            addresses[0].countryName
            addresses[0].postalCode
            addresses[0].featureName
            return address
        } catch (e: Exception) {
            Toast.makeText(mContext, "There was Some issue", Toast.LENGTH_SHORT).show()
        }

        return address
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set only when this check passes, and every later read of it relies on this
        // branch having run.
        if (activity != null && isAdded) {
            mContext = context
        }
    }
    // Start and stop the compass sensor with the fragment
    override fun onStart() {
        super.onStart()

        compass.start()
    }
    override fun onStop() {
        super.onStop()

        compass.stop()
    }
    override fun onDestroyView() {
        // Stops location updates in case the view is destroyed before the first fix arrives.
        locationRepository.stopLocation()
        super.onDestroyView()
    }
    companion object {
        @JvmStatic
        fun onBackClicked(fragment: CompassTool, v: View) {
            fragment.run {
                // Leaving the screen is routed through AdDisplayUtils, which gets the current
                // interstitial and the root view.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
            }
        }
    }
}
