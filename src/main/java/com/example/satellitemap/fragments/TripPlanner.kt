/*
 * Shows the trip planning menu, with flight, hotel and car search entries and a back button. Each
 * control gets a router object built with this fragment and an index. The search entries are wired
 * when the view is created and the back button in onStart. Creating the view also logs a start
 * event and sets the shared AdManager flag. The companion handlers take the fragment explicitly:
 * three navigate straight to a search screen, and the back handler hands the fragment's view to
 * the ad back-press helper.
 */
package com.example.satellitemap.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.FragmentTripPlannerBinding
import com.liveearth.satellite.gps.navigation.maps.R
import app.navigation.ContextMenuClickDispatcher
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.CarGpsHomeMapNearTripClickListener
import app.navigation.CompassGpsHomeMapNearTripClickListener

class TripPlanner : Fragment() {
    lateinit var binding : FragmentTripPlannerBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripPlannerBinding.inflate(layoutInflater,container, false)
        // Uses requireActivity, so the view must be created while the fragment is attached.
        AdDisplayUtils.logAnalyticsForClicks("tripPlannerStart", requireActivity())
        binding.flightSearch.setOnClickListener(ContextMenuClickDispatcher(this, 6))
        binding.hotelSearch.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 5))
        binding.carSearch.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 6))

        AdManager.canShowAppOpenInFragment = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set again on every start, replacing the earlier listener, while the search listeners are
        // set once per view creation.
        binding.backButton.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 5))
    }
    companion object {
        @JvmStatic
        fun onFlightSearchClick(fragment: TripPlanner, v: View) {
            fragment.run {
                // Navigates directly with null arguments, with no analytics event and no
                // interstitial step.
                findNavController().navigate(R.id.action_tripPlanner_to_flightSearch,null)
            }
        }

        @JvmStatic
        fun onHotelSearchClick(fragment: TripPlanner, v: View) {
            fragment.run {
                findNavController().navigate(R.id.action_tripPlanner_to_hotelSearch,null)
            }
        }

        @JvmStatic
        fun onCarSearchClick(fragment: TripPlanner, v: View) {
            fragment.run {
                findNavController().navigate(R.id.action_tripPlanner_to_carSearch,null)
            }
        }

        @JvmStatic
        fun onBackClick(fragment: TripPlanner, v: View) {
            fragment.run {
                // The fragment's view may be null here, and it is passed on unchecked.
                AdDisplayUtils.simpleBackPressedGps(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view
                )
            }
        }
    }
}
