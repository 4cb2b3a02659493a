/*
 * Hosts a WebView that loads a bundled flight-search HTML page with JavaScript enabled, and routes
 * back presses through the page history before leaving the screen. The system back callback first
 * steps back in the WebView while it has history and otherwise calls navigateUp, which is also
 * what the static onBackClick does.
 */
package com.example.satellitemap.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.binding.FlightSearchBinding
import app.location.ProgressWebViewClient
import app.ads.AdManager
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ContextMenuClickDispatcher

class FlightSearch : Fragment() {

    lateinit var binding: FlightSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FlightSearchBinding.inflate(layoutInflater, container, false)

        binding.backButton.setOnClickListener(ContextMenuClickDispatcher(this, 1))
        binding.webView.loadUrl("file:///android_res/raw/simple_flight_search_widget.html")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = ProgressWebViewClient(binding.progressBar)
        // Sets the shared flag to false while this screen is built; Epic.onImageClick is one place
        // that sets it to true again.
        AdManager.canShowAppOpenInFragment = false

        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back walks the page history first; only when no earlier page remains does it
                // leave this fragment.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    NavHostFragment.findNavController(this@FlightSearch).navigateUp()
                }
            }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed, and a recreated view registers a new one bound to the new binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: FlightSearch, v: View) {
            fragment.run {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}
