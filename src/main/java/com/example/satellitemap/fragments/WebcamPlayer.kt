/*
 * Plays one webcam by loading the URL from the "url" argument into a WebView, with JavaScript
 * enabled and a ProgressWebViewClient driving the progress bar. Back presses first step back
 * through the WebView's history and only leave the screen once no earlier page remains. App-open
 * ads are turned off while this screen is shown.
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
import app.binding.WebcamPlayerBinding
import app.location.ProgressWebViewClient

class WebcamPlayer : Fragment() {

    lateinit var binding : WebcamPlayerBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = WebcamPlayerBinding.inflate(layoutInflater,container,false)

        val bundle= arguments
        val s = bundle?.getString("url")
        // With no "url" argument, nothing is loaded and the WebView stays blank.
        if (s != null) {
            binding.webView.loadUrl(s)
        }

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        AdManager.canShowAppOpenInFragment = false

        binding.webView.webViewClient = ProgressWebViewClient(binding.progressBar)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, so recreating the view does not add more callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return  binding.root
    }


}
