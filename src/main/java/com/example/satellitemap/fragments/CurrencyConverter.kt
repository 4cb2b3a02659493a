/*
 * Shows a bundled currency-converter page in a web view with a progress bar, and logs an analytics
 * event each time the view is created. The back button is wired through FragmentClickRouter, and
 * the AdManager app-open flag is set to false while the screen is built.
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
import app.binding.CurrencyConverterBinding
import app.location.ProgressWebViewClient
import app.navigation.FragmentClickRouter

class CurrencyConverter : Fragment() {


    lateinit var binding : CurrencyConverterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CurrencyConverterBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("currencyConverterStart",requireActivity())
        AdManager.canShowAppOpenInFragment=false
        binding.backButton.setOnClickListener(FragmentClickRouter(this, 1))

        binding.webView.loadUrl("file:///android_res/raw/currency_converter.html")

        val webViewClient = ProgressWebViewClient(binding.progressBar)
        // ProgressWebViewClient receives the progress bar so it can reflect page loading.
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true

        return binding.root
    }
    companion object {
        @JvmStatic
        fun onButtonClick(fragment: CurrencyConverter, v: View) {
            fragment.run {
                findNavController().navigateUp()
            }
        }
    }
}
