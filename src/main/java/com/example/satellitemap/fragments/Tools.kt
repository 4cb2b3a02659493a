/*
 * Shows a grid of tools, wires each card to a click handler, loads a banner ad and puts the
 * altitude finder behind location permissions. A tap on the altitude finder without fine location
 * stores the target action and starts a multi-permission request. The result callback either
 * starts a location lookup on StartActivity and moves on to that target, or shows a denial dialog
 * chosen by a counter kept under "check" in the activity's private preferences. Calls depend on
 * lifecycle order: onAttach sets mContext, onCreateView inflates and wires clicks, and
 * onViewCreated builds the dialog builder that the callback uses.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import app.navigation.DialogClickListener
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.FragmentToolsBinding
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import app.navigation.CategoryMenuClickRouter
import app.navigation.ApodClickRouter
import app.navigation.GpsHomeMapNearToolsWebcamClickListener
import app.navigation.GpsMapNearToolsWeatherClickListener
import app.navigation.FragmentClickRouter
import app.navigation.EvStationMenuClickRouter
import app.navigation.OsmMenuClickRouter

class Tools : Fragment() {
    lateinit var binding : FragmentToolsBinding
    /**
     * Created in onViewCreated and reused by both denial dialogs, so each denial sets its title,
     * message and buttons on the same builder before show.
     */
    lateinit var builder: AlertDialog.Builder
    /**
     * Set only in onAttach; onCreateView and initializeClicks read it, so both rely on onAttach
     * having run with the fragment added.
     */
    private lateinit var mContext: Context
    var permissionStatus = false
    /**
     * In-memory copy of the stored "check" counter, overwritten from preferences on each denial
     * and used as the base that saveNewPref and savePref write back.
     */
    var rational = 0
    /**
     * Navigation action id kept from the click that started a permission request, so the granted
     * branch knows which tool to open.
     */
    var action = 0
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the result API requires. The request counts as granted only when every returned value is
     * true, and an empty result also counts as granted.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        var allAreGranted = true
        for (b in result.values) {
            allAreGranted = allAreGranted && b
        }
        if (allAreGranted) {
            permissionStatus = true
            val activity = activity as StartActivity
            activity.lookForLocation()
            // Then on to the tool that asked for the permission.
            AdDisplayUtils.simpleAdsGpsAdmobActivity(activity, AdManager.admobInterstitialAd, view, action)
        } else {
            // Reads the stored counter, 0 if absent. Example: with rational 0 in memory, the
            // click's saveNewPref stores -1, a denial reads -1 and takes the else branch, and
            // savePref then stores 0.
            rational = pref!!
            // A stored value of 1 or more gives a dialog whose OK does nothing and whose No
            // finishes the activity; anything lower offers the app settings screen.
            if (rational >= 1) {
                builder.setTitle("Permission Not")
                builder.setMessage("Permissions are required for this App to work")
                builder.setPositiveButton("OK",
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> })
                builder.setNegativeButton(android.R.string.no,
                    DialogInterface.OnClickListener { dialog, which -> activity?.finish() })
                builder.show()
            } else {
                builder.setTitle("Permission Not Granted")
                builder.setMessage("Permissions are required for this App to work")
                builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                    openLocation()
                    dialog.dismiss()
                })
                // No on this dialog goes to DialogClickListener, built with index 0 and this
                // fragment.
                val listener = DialogClickListener(0, this@Tools)
                builder.setNegativeButton("No", listener)
                builder.show()
                // Runs right after show, without waiting for a button, and stores rational plus
                // one.
                savePref()
            }
        }
    }

    /**
     * Fine and coarse location are requested together, and the callback needs every one of them.
     */
    val appPerms =
        arrayOf( Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attach is false, so the container only supplies layout params and the fragment system
        // adds the root view itself.
        binding = FragmentToolsBinding.inflate(layoutInflater,container, false)
        AdDisplayUtils.logAnalyticsForClicks("toolsStart", mContext)
        initializeClicks()
        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here, once the view exists, so the permission callback can only show its dialogs
        // after this has run.
        builder = AlertDialog.Builder(mContext)
    }

    private fun initializeClicks() {
        var bundle = Bundle()
        // Checked once when the clicks are wired; the altitude listener compares against this
        // captured value, not a fresh check.
        val ps =
            ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
        bundle.putString("from", "tools")
        // Seven controls use router objects built with this fragment and a small index; the
        // altitude finder, speedometer and digital level use inline lambdas.
        binding.compass.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 4))
        binding.isoCodes.setOnClickListener(EvStationMenuClickRouter(this, 4))
        binding.altitudeFinder.setOnClickListener {
            // Without fine location, saveNewPref first stores rational minus one, then the
            // altitude destination is recorded and both location permissions are requested.
            if (ps != PackageManager.PERMISSION_GRANTED) {
                saveNewPref()
                action = R.id.action_tools2_to_altitudeFinder
                activityResultLauncher.launch(appPerms)
            }else {
                // Permission already granted: logs the click and hands the altitude destination to
                // the interstitial helper with the fragment's view.
                AdDisplayUtils.logAnalyticsForClicks("altitudeFinderTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_altitudeFinder)
            }
        }
        binding.backButton.setOnClickListener(GpsMapNearToolsWeatherClickListener(this, 3))
        binding.areaCalculator.setOnClickListener(OsmMenuClickRouter(this, 5))
        binding.currencyConverter.setOnClickListener(FragmentClickRouter(this, 6))
        binding.speedmeter.setOnClickListener {
            AdDisplayUtils.logAnalyticsForClicks("speedometerto",requireActivity())
            AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_epic2)
        }
        binding.heatMap.setOnClickListener(CategoryMenuClickRouter(this, 5))
        binding.digitalLevel.setOnClickListener {
            AdDisplayUtils.logAnalyticsForClicks("digitalLevelTo",requireActivity())
            AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_digitalLevel)
        }
        binding.magneticFieldDetector.setOnClickListener(ApodClickRouter(this, 3))
    }

    private fun satelliteMapBannerAd(){
        // Fills the banner container of the included layout and uses requireContext, so this must
        // run while the fragment is attached.
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer, binding.bannerID, requireContext())
    }

    fun openLocation() {
        // Opens this app's system details page, where permissions can be changed by hand; the
        // package URI comes from StartActivity's package name and the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", (activity as StartActivity).packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun saveNewPref() {
        val prefs = activity?.getPreferences(Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        // Writes the in-memory counter minus one with a synchronous commit and leaves rational
        // itself unchanged; does nothing when no activity is attached.
        editor?.putInt("check", rational - 1)
        editor?.commit()
    }

    private fun savePref() {
        val prefs = activity?.getPreferences(Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        // Writes rational plus one with a synchronous commit; does nothing when no activity is
        // attached.
        editor?.putInt("check", rational + 1)
        editor?.commit()
    }
    private val pref: Int?
        get() {
            val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
            return sharedPref?.getInt("check", 0)
        }

    companion object {
        /** No in the permission dialog: closes it and the app. */
        @JvmStatic
        fun onQuitDialogClick(tools: Tools, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // finishAffinity closes StartActivity and the activities below it in the task that
            // share its affinity.
            val start = tools.activity as StartActivity
            start.finishAffinity()
        }

        /**
         * Each companion handler takes the fragment explicitly and runs in its scope, so
         * requireActivity, findNavController and view all refer to that fragment.
         */
        @JvmStatic
        fun onCompassClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("compassTo",requireActivity())
                // Navigates directly with no arguments, skipping the interstitial helper.
                findNavController()
                    .navigate(R.id.action_tools2_to_compassTool, null)
            }
        }

        @JvmStatic
        fun onBackClick(fragment: Tools, v: View) {
            fragment.run {
                // Passes the fragment's possibly null view to the ad back-press helper.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
            }
        }

        @JvmStatic
        fun onCardClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("heatMapTo",requireActivity())
                findNavController().navigate(R.id.action_tools2_to_heatMap, null)
            }
        }

        @JvmStatic
        fun onButtonClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("currencyConverterTo",requireActivity())
                findNavController()
                    .navigate(R.id.action_tools2_to_currencyConverter, null)
            }
        }

        @JvmStatic
        fun onIconClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("isoCodesTo",requireActivity())
                // Goes through the interstitial helper with the destination id rather than
                // navigating directly, unlike the compass, heat map and currency converter
                // handlers.
                AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_isoCodes)
            }
        }

        @JvmStatic
        fun onLayoutClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("areaCalculatorTo",requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_areaCalculator)
            }
        }

        @JvmStatic
        fun onImageClick(fragment: Tools, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("magneticFieldTo",requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(requireActivity(), AdManager.admobInterstitialAd, view, R.id.action_tools2_to_magneticFieldDetecter)
            }
        }
    }
}
