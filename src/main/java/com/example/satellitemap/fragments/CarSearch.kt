/*
 * Shows a bundled HTML page in a web view with a progress bar, and handles both the on-screen back
 * button and the system back key. onCreateView loads the local page, turns on JavaScript, attaches
 * ProgressWebViewClient and registers a back callback. It also sets the AdManager app-open flag to
 * false while this screen is built.
 */
package com.example.satellitemap.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import app.binding.CarSearchBinding
import app.location.ProgressWebViewClient
import app.navigation.CarGpsHomeMapNearTripClickListener

class CarSearch : Fragment() {

    lateinit var binding: CarSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarSearchBinding.inflate(layoutInflater, container, false)

        val webView = binding.webView
        webView.loadUrl("file:///android_res/raw/car_search_widget.html")
        webView.settings.javaScriptEnabled = true
        binding.backButton.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 0))
        AdManager.canShowAppOpenInFragment=false

        val webViewClient = ProgressWebViewClient(binding.progressBar)
        webView.webViewClient = webViewClient

        // System back goes back in the web view history first, then leaves the screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pages opened inside the web view are stepped back through one at a time, and
                // only an empty history pops this fragment off the navigation stack.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // stops catching back presses once this screen is gone.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return binding.root
    }
    companion object {
        @JvmStatic
        fun onBackClicked(fragment: CarSearch, v: View) {
            fragment.run {
                findNavController().navigateUp()
            }
        }
    }
}
