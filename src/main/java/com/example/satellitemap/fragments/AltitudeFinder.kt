/*
 * Shows the device's altitude, its coordinates and a reverse-geocoded address, with buttons that
 * switch the altitude between meters and feet. onCreateView shows the altitude already held by
 * StartActivity, then starts a LocationTracker whose AltitudeLocationCallback fills in the fix's
 * details and wires the unit buttons. Tracking is stopped after the callback's first fix, or in
 * onDestroyView if the view goes first. mContext is assigned in onAttach and must be set before
 * onCreateView reads it.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.AltitudeFinderBinding
import org.osmdroid.util.GeoPoint
import app.location.LocationTracker
import app.location.NetworkUtils
import app.location.OnLocationListener
import app.location.ReverseGeocodeTask
import app.location.ReverseGeocodeTask.ReverseGeocodeCallback
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import java.util.Locale
import app.navigation.ParcelableClickRouter
import app.navigation.FragmentClickRouter

class AltitudeFinder : Fragment() {
    /**
     * Read by onCreateView, getCurrentLocation and locationDetail; on the early return in onAttach
     * it stays unassigned.
     */
    private lateinit var mContext: Context
    lateinit var binding:AltitudeFinderBinding
    lateinit var locationRepository: LocationTracker
    var lattitude = 0.0
    var longitude = 0.0
    var origin : GeoPoint? =null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity == null || !isAdded) return
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AltitudeFinderBinding.inflate(layoutInflater,container,false)
        AdDisplayUtils.logAnalyticsForClicks("altitudeFinderStart", mContext)
        NetworkUtils.checkInternet(mContext)
        getCurrentLocation();


        binding.backButton.setOnClickListener(FragmentClickRouter(this, 0))

        // Shows the activity's stored altitude at once, before any new fix arrives; for example
        // 123.6 is rounded to "124 mtr".
        if((activity as StartActivity).clocation!=null) {
            // Location altitude is reported in meters
            binding.altitudeFinderText.text =
                Math.round((activity as StartActivity).clocation.altitude).toString()+" mtr"
        }

        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true

        return binding.root
    }

    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer,
            binding.bannerID,requireContext()
        )
    }

    override fun onStart() {
        super.onStart()



    }


    override fun onDestroyView() {
        // locationRepository is assigned during onCreateView by getCurrentLocation, so it is set
        // whenever a view has been created.
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    private fun getCurrentLocation(){
        // The tracker is kept in locationRepository so both the callback and onDestroyView can
        // stop it.
        LocationTracker(mContext,AltitudeLocationCallback(this)).also { locationRepository=it }
    }


    /**
     * Reverse-geocodes on the calling thread and returns the first address line of the first
     * result. A null list, an empty list or any Geocoder failure throws inside the try, shows a
     * toast and returns the initial "null" text.
     */
    fun locationDetail(latLong: GeoPoint): String{

        val latitude: Double = latLong.latitude
        val longitude: Double = latLong.longitude
        var address="null"
        var city: String?
        var state: String?
        var country: String?
        var postalCode: String?
        var knownName: String?

        val geocoder = Geocoder(mContext, Locale.getDefault())
        try {

            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            address = addresses!![0]
                .getAddressLine(0)
            city = addresses[0].locality
            state = addresses[0].adminArea
            country = addresses[0].countryName
            postalCode = addresses[0].postalCode
            knownName = addresses[0].featureName

        }catch (e : Exception){
            Toast.makeText(mContext,"There was Internet Connectivity Issue", Toast.LENGTH_SHORT).show()
        }
        return address
    }

        /**
         * Holds the fragment directly and writes into its fields and binding on each fix.
         */
        class AltitudeLocationCallback(private val finder: AltitudeFinder) : OnLocationListener {
            override fun onLocation(location: Location) {

                finder.lattitude = location.latitude
                finder.longitude = location.longitude
                finder.origin = GeoPoint(finder.lattitude, finder.longitude)
                if (finder.origin != null) {
                        // The address field is filled only on success; on failure it keeps
                        // whatever it showed before.
                        val task = ReverseGeocodeTask(finder.requireActivity(),finder.origin!!,object : ReverseGeocodeCallback{
                            override fun onSuccessLocationFetched(address: String) {
                                finder.binding.locationAddress.setText(address, TextView.BufferType.EDITABLE)
                            }

                            override fun onFailedLocationFetched() {

                            }
                        })
                        task.execute()


                    finder.binding.locationLat.setText(finder.origin?.latitude.toString())
                    finder.binding.locationLng.setText(finder.origin?.longitude.toString())


                    // The router is given this fix's Location, so the feet view converts this
                    // fix's altitude, not the activity's stored one.
                    finder.binding.feet.setOnClickListener(ParcelableClickRouter(finder, location, 0))



                    // Restores meter styling and shows this fix's altitude in meters, but only
                    // while the activity's clocation is non-null.
                    finder.binding.meter.setOnClickListener{
                        finder.binding.meter.setBackgroundResource(R.drawable.rounded_button_switch)
                        finder.binding.meter.setTextColor(Color.WHITE);
                        finder.binding.feet.setBackgroundResource(R.drawable.rounded_button)
                        finder.binding.feet.setTextColor(Color.BLACK);
                        if((finder.activity as StartActivity).clocation!=null) {
                            finder.binding.altitudeFinderText.text =
                                Math.round(location.altitude).toString()+" mtr"
                        }
                    }
                }
                // Stops tracking after handling the fix, so later fixes do not rewire the buttons.
                finder.locationRepository.stopLocation()
            }

            companion object {
                @JvmStatic
                fun onItemClick(finder: AltitudeFinder, location: Location, v: View) {
                    // Swaps the button styles to mark feet as chosen.
                    finder.binding.feet.setBackgroundResource(R.drawable.rounded_button_switch)
                    finder.binding.feet.setTextColor(Color.WHITE);
                    finder.binding.meter.setBackgroundResource(R.drawable.rounded_button)
                    finder.binding.meter.setTextColor(Color.BLACK);
                    // Location altitude is reported in meters
                    finder.binding.altitudeFinderText.text =
                        (Math.round((location.altitude / 0.305))).toString()+" ft."
                }
            }
        }

    companion object {
        @JvmStatic
        fun onButtonClick(fragment: AltitudeFinder, v: View) {
            fragment.run {
                // Back handling goes through AdDisplayUtils with the current interstitial ad and
                // this fragment's view.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
            }
        }
    }

}
