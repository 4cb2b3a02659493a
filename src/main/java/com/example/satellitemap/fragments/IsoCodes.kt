/*
 * Lists country calling codes in a searchable list and, when opened from home, lets a tap open the
 * webcam list for the chosen country. The "from" argument picks which asset JSON is parsed into
 * countryList. That list feeds CountryAdapter, and every keystroke in the search box refilters it
 * through searchQuery. This fragment is the adapter's ClickListener, so taps come back to onCLick,
 * and a banner ad is loaded once the binding exists.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.IsoCodesBinding
import app.listeners.ClickListener
import app.model.CountryCodeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.liveearth.satellite.gps.navigation.maps.R
import java.io.IOException
import java.util.Locale
import ui.adapter.CountryAdapter
import app.navigation.AreaMenuClickRouter

class IsoCodes : Fragment(), ClickListener {

    lateinit var binding: IsoCodesBinding
    lateinit var isoAdapter: CountryAdapter
    lateinit var from: String
    lateinit var countryList: List<CountryCodeModel>
    lateinit var mContext: Context

    /**
     * Needs binding to be inflated first, because the ad container and banner id come from it, so
     * it is called at the end of onCreateView.
     */
    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer,
            binding.bannerID,
            requireContext()
        )
    }

    fun getCountryCode(context: Context): List<CountryCodeModel> {
        lateinit var jsonString: String
        try {
            jsonString = context.assets.open("country_std_code.json")
                .bufferedReader().use { it.readText() }

        } catch (ex: IOException) {
            // jsonString stays uninitialized, so the parse below fails
        }
        // An anonymous TypeToken subclass keeps the List<CountryCodeModel> element type that
        // erasure would lose, so Gson builds model objects rather than plain maps.
        val typeToken = object : TypeToken<List<CountryCodeModel>>() {
        }.type
        val gson = Gson()
        return gson.fromJson(jsonString, typeToken)
    }

    //webcam
    fun getCountryCodeWebcam(context: Context): List<CountryCodeModel> {
        // Same parsing as getCountryCode, but reads country_std_code_updated.json, which
        // onCreateView picks when from is "home".
        lateinit var jsonString: String
        try {
            jsonString = context.assets.open("country_std_code_updated.json")
                .bufferedReader().use { it.readText() }

        } catch (ex: IOException) {
            // jsonString stays uninitialized, so the parse below fails
        }
        val typeToken = object : TypeToken<List<CountryCodeModel>>() {
        }.type
        val gson = Gson()
        return gson.fromJson(jsonString, typeToken)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IsoCodesBinding.inflate(layoutInflater, container, false)

        AdDisplayUtils.logAnalyticsForClicks("isoCodesStart", mContext)

        // Starts empty, so a screen opened without arguments gets the standard code list and
        // onCLick does nothing.
        from = ""
        if (arguments != null) {
            from = arguments?.getString("from")!!
        }
        // For example, from = "home" loads the webcam file, and any other value, including the
        // empty default, loads country_std_code.json.
        countryList = if (from == "home") {
            getCountryCodeWebcam(mContext)
        } else {
            getCountryCode(mContext)
        }

        isoAdapter = CountryAdapter(countryList, mContext, this)
        binding.isoCodesView.layoutManager = LinearLayoutManager(context)
        binding.isoCodesView.adapter = isoAdapter
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                searchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //banner
        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true
        binding.backButton.setOnClickListener(AreaMenuClickRouter(this, 3))
        return binding.root
    }

    //search functionality and filtering
    fun searchQuery(text: String) {
        // Matches are case-insensitive substrings of the name under the default locale, so typing
        // "IND" keeps "India" and "Indonesia". If nothing matches, for example "zzz", the adapter
        // gets the full countryList back instead of an empty list.
        var filteredList: List<CountryCodeModel> = mutableListOf()
        for (item in countryList) {
            if (item.name?.lowercase(Locale.getDefault())!!
                    .contains(text.lowercase(Locale.getDefault()))) {
                filteredList = filteredList.plus(item)
            }
        }
        if (filteredList.isEmpty()) {
            isoAdapter.filter(countryList)
        } else {
            isoAdapter.filter(filteredList)
        }
    }

    /**
     * Only the home flow navigates: the tapped code is passed under the key "from" to the webcam
     * list, through AdDisplayUtils with the interstitial.
     */
    override fun onCLick(countryCode: String) {
        if (from == "home") {
            val bundle = Bundle()
            bundle.putString("from", countryCode)
            AdDisplayUtils.simpleAdsGpsAdmobActivityWithBubdle(
                requireActivity(), AdManager.admobInterstitialAd,
                view, R.id.action_isoCodes_to_webcamList, bundle
            )
        }
    }
    companion object {
        @JvmStatic
        fun onMenuClick(fragment: IsoCodes, v: View) {
            // Uses the given fragment's activity and view to go back through AdDisplayUtils with
            // the shared interstitial.
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view
                )
            }
        }
    }
}
