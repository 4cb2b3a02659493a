/*
 * Shows a list of street-view entries read from the bundled asset street_views_gps_map.json.
 * onViewCreated parses the asset with Gson into StreetviewModel items and gives them, with the
 * context, to a StreetViewAdapter in a RecyclerView. onCreateView logs an analytics event, checks
 * the network and loads a banner ad. Both methods use mContext, which onAttach sets first.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.FragmentStreetviewBinding
import app.location.NetworkUtils
import app.model.StreetviewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import ui.adapter.StreetViewAdapter

class Streetview : Fragment() {
    lateinit var binding: FragmentStreetviewBinding
    lateinit var streetviews : MutableList<StreetviewModel>
    lateinit var streetviewsAdapter: StreetViewAdapter

    lateinit var mContext: Context

    /**
     * Subclassing TypeToken keeps the generic List<StreetviewModel> type at runtime, so Gson
     * builds model objects instead of plain maps.
     */
    class StreetviewListType: TypeToken<List<StreetviewModel>>()
    /**
     * Reads the whole asset as text; use closes the reader. For a List type Gson builds an
     * ArrayList, which fits the MutableList return type.
     */
    private fun getStreetViews(context: Context): MutableList<StreetviewModel> {
        lateinit var jsonString: String
        try {
            jsonString = context.assets.open("street_views_gps_map.json").bufferedReader().use { it.readText() }
        }catch (e:IOException){
            // a failed read leaves jsonString uninitialized
        }

        return Gson().fromJson(jsonString, StreetviewListType().type)
    }

    private fun satelliteMapBannerAd() {
        val container = binding.bannerAd.adContainer

        AdManager.loadGpsBannerAdMob(
            container, binding.bannerID, requireContext()
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentStreetviewBinding.inflate(layoutInflater,container,false)
        AdDisplayUtils.logAnalyticsForClicks("streetViewStart", mContext)
        NetworkUtils.checkInternet(mContext)
        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        streetviews = getStreetViews(mContext)
        streetviewsAdapter = StreetViewAdapter(streetviews,mContext)
        // LinearLayoutManager defaults to a vertical list.
        binding.worldWonderRv.layoutManager = LinearLayoutManager(context)
        binding.worldWonderRv.adapter = streetviewsAdapter

        // Back is handed to AdDisplayUtils, as in SpeedMeter's back handler.
        binding.backButton.setOnClickListener {
            AdDisplayUtils.simpleBackPressedGps(requireActivity(),AdManager.admobInterstitialAd,view)
        }
    }



}
