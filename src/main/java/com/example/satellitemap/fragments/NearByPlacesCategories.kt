/*
 * Shows nearby-place categories as a scrolling list, and passes the tapped category on together
 * with the device's last known position. onCreateView sets things up in this order: it inflates
 * the binding, loads the banner ad, starts the location tracker and builds the list. The tracker
 * writes the coordinates into the companion object once and then stops. A tap reads those
 * coordinates when it happens, so a tap before the first fix sends 0.0 for both. onDestroyView
 * stops the tracker again.
 */
package com.example.satellitemap.fragments

import ui.adapter.NearbyAdapter
import app.ads.AdDisplayUtils
import app.ads.AdManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.NearbyCategoriesBinding
import com.liveearth.satellite.gps.navigation.maps.R
import app.listeners.ItemClickListener
import location.LocationCallback
import app.location.LocationTracker
import app.model.NearbyCatModel
import app.navigation.CategoryMenuClickRouter

class NearByPlacesCategories : Fragment()
{
    /**
     * Replaced with a fresh list each time categoryListItems runs; the order items are added in is
     * the order they are shown.
     */
    private var nearByList=ArrayList<NearbyCatModel>()
    private lateinit var mNearByAdapter: NearbyAdapter
    lateinit var binding:NearbyCategoriesBinding
    /**
     * Assigned in currentLocationNearByPlaces, which onCreateView calls, so it is set before
     * onDestroyView calls stopLocation on it.
     */
    private lateinit var locationRepository: LocationTracker

    private fun categoryListItems()
    {
        nearByList= ArrayList()
        nearByList.add(NearbyCatModel(R.drawable.gas_pump,"Fuel Stations","19007", R.drawable.gass_marker))
        nearByList.add(NearbyCatModel(R.drawable.car_search,"Car Parking","19020", R.drawable.parking_marker))
        nearByList.add(NearbyCatModel(R.drawable.restaurant,"Restaurant","13065", R.drawable.restaurant_marker))
        nearByList.add(NearbyCatModel(R.drawable.hospital,"Hospitals","15014", R.drawable.hopital_marker))
        nearByList.add(NearbyCatModel(R.drawable.school,"Schools","12009", R.drawable.school_marker))
        nearByList.add(NearbyCatModel(R.drawable.mall,"Shopping Malls","17114", R.drawable.mall_marker))
        nearByList.add(NearbyCatModel(R.drawable.bakery,"Bakery","13002", R.drawable.bakery_marker))
        nearByList.add(NearbyCatModel(R.drawable.park,"Parks ","16032", R.drawable.park_marker))
        nearByList.add(NearbyCatModel(R.drawable.bank,"Banks","11046", R.drawable.bank_marker))
        nearByList.add(NearbyCatModel(R.drawable.school,"Universities","12013", R.drawable.university_marker))

        // The listener reads the companion coordinates at click time, not when the list is built,
        // so each tap sends the latest stored fix.
        mNearByAdapter=NearbyAdapter(requireActivity(),  nearByList,object : ItemClickListener {
            override fun onItemClick(model: NearbyCatModel) {
                var bundle=Bundle()
                bundle.putString("key1",model.catName)
                bundle.putDouble("lat",Companion.lattitude)
                bundle.putDouble("lng",Companion.longitude)
                bundle.putString("code",model.catCode)
                bundle.putInt("marker",model.catMarker)

                // The bundle carries the name, code, marker drawable and coordinates, and goes to
                // the ad utility along with the nearByPlaces destination id and the current
                // interstitial.
                AdDisplayUtils.simpleAdsGpsAdmobActivityWithBubdle(requireActivity(), AdManager.admobInterstitialAd,view,
                    R.id.nearByPlaces,bundle)
            }
        })
        binding.catRecycler.apply {
            setHasFixedSize(true)
            // A span count of 1 puts every item in a single column.
            layoutManager = GridLayoutManager(requireActivity(),1)
            adapter = mNearByAdapter
        }
        // The cast and the non-null assertion depend on the GridLayoutManager assigned just above.
        val layoutManager: GridLayoutManager? = binding.catRecycler.layoutManager as GridLayoutManager?
        // View type 1 (and unknown types) take one span, types 0 and 2 take two
        layoutManager!!.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (mNearByAdapter.getItemViewType(position)) {
                        0 -> 2
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                }
            }
    }
    /**
     * The tracker saves the first reported location and then stops itself, so the stored position
     * stays at that first fix and is not updated later.
     */
    private fun currentLocationNearByPlaces() {
        locationRepository = LocationTracker(
            requireActivity(),
            object : LocationCallback {
                override fun onLocation(location: Location) {
                    Companion.lattitude =
                        location.latitude
                    Companion.longitude =
                        location.longitude

                    locationRepository.stopLocation()
                }
            })
    }
    private fun satelliteMapBannerAd()
    {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must come first, because the ad, list and click setup below all read views from
        // binding.
        binding=NearbyCategoriesBinding.inflate(layoutInflater, container, false)
        satelliteMapBannerAd()
        currentLocationNearByPlaces()
        categoryListItems()
        binding.cardView2.setOnClickListener(CategoryMenuClickRouter(this, 4))
        return binding.root
    }

    override fun onDestroyView() {
        // Stops updates when the view goes away, even if no fix ever arrived to trigger the stop
        // inside the callback.
        locationRepository.stopLocation()
        super.onDestroyView()
    }
    // Last position reported by the location tracker
    companion object
    {
        // Companion fields are shared by every instance and outlive the view, so a recreated
        // fragment starts with the previous fix.
        var lattitude=0.0
        var longitude=0.0


        @JvmStatic
        fun onCardClick(fragment: NearByPlacesCategories, v: View) {
            fragment.run {
                findNavController().navigateUp()
            }
        }
    }

}
