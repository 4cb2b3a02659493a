/*
 * Shows a temperature weather map in a WebView at zoom 5, centred on the coordinates that
 * StartActivity reports. onCreateView loads the page, lets a ProgressWebViewClient drive the
 * progress bar and turns JavaScript on for the map page. The companion handler takes the fragment
 * and navigates up from it.
 */
package com.example.satellitemap.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.FragmentHeatMapBinding
import app.location.ProgressWebViewClient
import com.example.satellitemap.StartActivity
import app.navigation.CategoryMenuClickRouter

// Temperature map fragment
class HeatMap : Fragment(){
    lateinit var binding: FragmentHeatMapBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHeatMapBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("heatMapStart",requireActivity())

        // Clears the shared flag that GpsNavigation sets to true.
        AdManager.canShowAppOpenInFragment=false
         // The cast throws unless the host is StartActivity, and getLatLong is read twice, once
         // for each coordinate.
         binding.webView.loadUrl("https://openweathermap.org/weathermap?basemap=map&cities=true&layer=temperature&lat=${(activity as StartActivity).getLatLong().latitude}&lon=${(activity as StartActivity).getLatLong().longitude}&zoom=5")

        binding.webView.setWebViewClient(ProgressWebViewClient(binding.progressBar))

        // The back button gets a listener object built with this fragment and an integer.
        binding.backButton.setOnClickListener(CategoryMenuClickRouter(this, 1))

        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.javaScriptEnabled = true
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onCardClick(fragment: HeatMap, v: View) {
            fragment.run {
                // navigateUp takes this screen off the navigation back stack.
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}
