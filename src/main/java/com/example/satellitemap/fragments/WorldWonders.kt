/*
 * Shows a list of world wonders read from the bundled asset wonders.json, parsed with Gson into
 * WondersData. onCreateView logs an analytics event, then reads and parses the asset on the
 * calling thread. It then binds a WondersAdapter over the wonder list, loads a banner ad, turns
 * off app-open ads and routes the back button through FragmentClickRouter. onAttach must store
 * mContext first, because onCreateView relies on it.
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
import app.binding.WorldWondersBinding
import app.wonders.WondersData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import ui.adapter.WondersAdapter
import app.navigation.FragmentClickRouter

class WorldWonders : Fragment() {

    lateinit var binding: WorldWondersBinding

    lateinit var mContext: Context


    lateinit var wondersAdapter: WondersAdapter
    lateinit var wondersList : WondersData


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    private fun satelliteMapBannerAd() {

        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())

    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WorldWondersBinding.inflate(
            layoutInflater,
            container,
            false
        )
        // Needs mContext, which exists only if onAttach ran first.
        AdDisplayUtils.logAnalyticsForClicks("worldWonderStart",mContext)


        // The asset is read and parsed synchronously, so a large file delays the first frame of
        // this screen.
        wondersList = getWonders(mContext)

        wondersAdapter = WondersAdapter(wondersList.wonder, mContext)

        binding.worldWonderRv.layoutManager = LinearLayoutManager(context)
        binding.worldWonderRv.adapter = wondersAdapter

           satelliteMapBannerAd()

        AdManager.canShowAppOpenInFragment = false
        binding.backButton.setOnClickListener(FragmentClickRouter(this, 7))

        return binding.root
    }

    /**
     * Reads the whole asset as UTF-8 text; use closes the reader even when reading throws.
     */
    fun getWonders(context: Context): WondersData {

        lateinit var jsonStr: String
        try {
            jsonStr = context.assets.open("wonders.json").bufferedReader(Charsets.UTF_8).use {
                it.readText()
            }
        } catch (ex: IOException) {
            // a failed read surfaces below as an uninitialized jsonStr
        }
        // The anonymous subclass keeps WondersData's full type at runtime so Gson can build the
        // right object.
        val typeToken = object : TypeToken<WondersData>() {}

        // Gson returns null for empty text, which the declared non-null return type would then
        // reject.
        return Gson().fromJson<WondersData>(jsonStr, typeToken.type)

    }

    companion object {
        @JvmStatic
        fun onButtonClick(fragment: WorldWonders, v: View) {
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(requireActivity(),AdManager.admobInterstitialAd,view)
            }
        }
    }
}
