/*
 * Shows one image full screen: the string under the "address" argument goes to Glide, which draws
 * it into binding.viewer while a running shimmer frame stands in as the placeholder. The back
 * button goes through AdDisplayUtils with the shared interstitial ad, and the fragment sets the
 * shared AdManager app-open flag each time its view is created.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.EpicImageViewerBinding
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import progress.ShimmerFrame

class ImageViewerForEpic : Fragment() {

    lateinit var binding: EpicImageViewerBinding
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isAdded) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EpicImageViewerBinding.inflate(layoutInflater, container, false)

        val address: String? = arguments?.getString("address")

        val shimmerFrame = ShimmerFrame(mContext).apply {
            setColors(R.color.lite_purple, R.color.card_view, R.color.white)
            build()
            setCornerRadius(5f)
            start()
        }

        // Glide.with(this) binds the request to this fragment's lifecycle, so Glide pauses and
        // clears the load along with the fragment.
        Glide.with(this)
            .load(address)
            .placeholder(shimmerFrame)
            .into(binding.viewer)
        binding.backButton.setOnClickListener {
            AdDisplayUtils.simpleBackPressedGps(
                requireActivity(),
                AdManager.admobInterstitialAd,
                view
            )
        }

        AdManager.canShowAppOpenInFragment = true


        return binding.root

    }
}
