/*
 * Shows a hotel search page bundled with the app in a WebView, with JavaScript on and a progress
 * bar. The back button always leaves the screen. The system back action first steps back through
 * the WebView's history and leaves the screen only when no history is left.
 */
package com.example.satellitemap.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdManager
import app.binding.HotelSearchBinding
import app.location.ProgressWebViewClient

class HotelSearch : Fragment() {
    lateinit var binding: HotelSearchBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = HotelSearchBinding.inflate(layoutInflater, container, false)
         // The android_res path loads the page file from the app's own raw resources.
         binding.webView.loadUrl("file:///android_res/raw/hotel_search.html")

        val webSettings: WebSettings = binding.webView.getSettings()
        binding.backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Clears the same shared flag that HeatMap also clears.
        AdManager.canShowAppOpenInFragment=false


        webSettings.javaScriptEnabled = true
        binding.webView.setWebViewClient(ProgressWebViewClient(binding.progressBar))

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // With no WebView history left, back leaves the screen just as the back
                        // button does.
                        NavHostFragment.findNavController(this@HotelSearch).navigateUp()
                    }
                }
            })
        return binding.root
    }

}
