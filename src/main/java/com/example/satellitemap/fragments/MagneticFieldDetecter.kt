/*
 * Reads the magnetometer through AzimuthTracker and shows the total field strength as text and on
 * pinView, keeping the screen on while the view exists. onCreateView inflates the binding, sets
 * the keep-screen-on flag, loads the banner and schedules setUpCompass. onStart and onStop then
 * start and stop the tracker, so compass must be assigned before onStart runs. onDestroyView
 * clears the flag again.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.MagneticFieldDetectorBinding
import app.location.AzimuthTracker
import kotlin.math.sqrt
import app.navigation.FragmentAreaClickRouter

class MagneticFieldDetecter : Fragment() {

    lateinit var binding: MagneticFieldDetectorBinding
    lateinit var compass: AzimuthTracker
    private lateinit var mContext: Context

    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer,
            binding.bannerID,
            requireContext()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MagneticFieldDetectorBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("magneticFieldStart", mContext)

        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // launchWhenCreated runs setUpCompass once the lifecycle is at least CREATED and suspends
        // until then.
        lifecycleScope.launchWhenCreated {
            setUpCompass()
        }
        binding.backButton.setOnClickListener(FragmentAreaClickRouter(this, 3))

        AdManager.canShowAppOpenInFragment = true

        //banner
        satelliteMapBannerAd()
        return binding.root
    }


    /**
     * Passed to meet the tracker's axis callback; axis readings are ignored.
     */
    class AxisChangeListener : AzimuthTracker.AxisListener {
        override fun axis(x: Float, y: Float) {}
    }

    private fun setUpCompass() {
        compass = AzimuthTracker(mContext)
        compass.setListener(
            object : AzimuthTracker.AzimuthListener {
                override fun onNewAzimuth(azimuth: Float) {
                    activity?.runOnUiThread { }
                }
            }, AxisChangeListener(),
            object : AzimuthTracker.MagneticFieldListener {
                override fun magneticField(x: Float, y: Float, z: Float) {
                    // The strength is the vector length of the three components: x=30, y=40, z=0
                    // gives sqrt(2500)=50, shown as "50.000 μT". The %,.3f pattern adds locale
                    // grouping, so 1234.5 becomes "1,234.500" in an English locale.
                    val strength = sqrt((x * x + y * y + z * z).toDouble())
                    binding.magneticFieldDetectorView.text =
                        String.format("%,.3f", strength) + " \u03bcT"
                    // On each reading the dial is given a maximum of 2000 and the same strength
                    // value, with 4000L as the second argument.
                    binding.pinView.maxSpeed = 2000F
                    binding.pinView.speedTo(strength.toFloat(), 4000L)
                    binding.pinView.unit = "\u03bcT"
                }
            })
    }


    override fun onStart() {
        super.onStart()
        compass.start()
    }

    override fun onStop() {
        super.onStop()
        compass.stop()
    }

    override fun onDestroyView() {
        // Clears the flag set in onCreateView, so the display can sleep again after the user
        // leaves this screen.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }
    companion object {
        @JvmStatic
        fun onTextClick(fragment: MagneticFieldDetecter, v: View) {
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
