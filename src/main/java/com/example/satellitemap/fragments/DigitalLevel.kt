/*
 * Drives a bubble-level view from device tilt. onAttach keeps the context, and onCreateView logs
 * an analytics event and builds the AzimuthTracker in a coroutine on the fragment's lifecycle
 * scope. onStart and onStop start and stop that tracker, so compass must be assigned before
 * onStart runs. Only the axis listener updates the screen, feeding scaled pitch and roll to
 * levelView.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.DigitalLevelBinding
import app.location.AzimuthTracker
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener

class DigitalLevel : Fragment() {

    lateinit var compass: AzimuthTracker

    lateinit var binding: DigitalLevelBinding
    private lateinit var mContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DigitalLevelBinding.inflate(layoutInflater, container, false)

        // Uses mContext, which onAttach has already set.
        AdDisplayUtils.logAnalyticsForClicks("digitalLevelStart",mContext)
        // launchWhenCreated waits until the fragment's lifecycle is at least CREATED before
        // running setUpCompass.
        lifecycleScope.launchWhenCreated {
           setUpCompass()
        }

        binding.backButton.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 0))

        return binding.root
    }

    // Sensors
    private fun setUpCompass() {
        compass = AzimuthTracker(mContext)
        val azimuthChangedListener: AzimuthTracker.AzimuthListener = object : AzimuthTracker.AzimuthListener {
            override fun onNewAzimuth(azimuth: Float) {
                // UI updates only in UI thread
                activity?.runOnUiThread(Runnable {

                })
            }
        }

        // Compass details view
        val axisListener: AzimuthTracker.AxisListener = object : AzimuthTracker.AxisListener {
            override fun axis(pitch: Float, roll: Float) {
                // Dividing by 60 and multiplying by 6 is the same as dividing by 10, so a pitch of
                // 30 reaches the level view as 3.0.
                binding.levelView.setData(pitch / 60 * 6, roll / 60 * 6)
            }
        }
        // MagneticField Not being used
        val magneticFieldListener: AzimuthTracker.MagneticFieldListener = object : AzimuthTracker.MagneticFieldListener {
            override fun magneticField(magX: Float, magY: Float, magZ: Float) {

            }
        }

        compass.setListener(azimuthChangedListener, axisListener, magneticFieldListener)
    }

   override fun onAttach(context: Context) {
    super.onAttach(context)
    // mContext is assigned only inside this check, and setUpCompass and the analytics call both
    // rely on it.
    if (activity != null && isAdded) {
        mContext = context
    }
}

    override fun onStart() {
        super.onStart()
        // Throws if setUpCompass has not yet assigned compass.
        compass.start()
    }

    override fun onStop() {
        super.onStop()
        compass.stop()
    }
    companion object {
        @JvmStatic
        fun onBackClicked(fragment: DigitalLevel, v: View) {
            fragment.run {
                // The simple back handler is called with the current interstitial and the root
                // view.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
                // Sets the app-open flag back to true as the screen is left.
                AdManager.canShowAppOpenInFragment=true
            }
        }
    }
}
