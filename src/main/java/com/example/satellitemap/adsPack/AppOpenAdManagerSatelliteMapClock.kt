/*
 * Shows an app-open ad each time the app comes back to the foreground, and keeps a fresh one
 * loaded for the next time. The class registers for activity callbacks to track the current
 * activity, and observes the process lifecycle to hear when the app starts. On process start it
 * shows a stored ad if one is usable, or else requests one. A loaded ad is stored with its load
 * time and counts as usable for four hours. Once the ad is dismissed it is dropped and another is
 * loaded.
 */
package com.example.satellitemap.adsPack

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.PurchaseChecker
import com.example.satellitemap.Initializer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManagerSatelliteMapClock(private val gpsMyApplication: Initializer) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private val TAG = "StartAdLogs:"
    private var startOpenAd: AppOpenAd? = null
    private var callBackLoading: AppOpenAd.AppOpenAdLoadCallback? = null
    private var runningActivity: Activity? = null
    private var runningFragment: Fragment? = null
    private var adLoadingTime: Long = 0

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every instance of this class.
         */
        private var isDisplayingAd = false
    }

    init {
        try {
            gpsMyApplication.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Checks whether the ad is younger than totalTime hours. For example, totalTime 4 gives a
     * limit of 14,400,000 ms, so an ad loaded five hours ago fails. While adLoadingTime is still 0
     * the difference is the full epoch time, so the check returns false.
     */
    private fun callForLoadingTime(totalTime: kotlin.Long): kotlin.Boolean {
        val dateDifference = Date().time - adLoadingTime
        val numMilliSecondsPerHour: kotlin.Long = 3600000
        return dateDifference < numMilliSecondsPerHour * totalTime
    }

    private fun showEarthLiveMapStartAppOpenAd() {


        // When an ad is already on screen or no fresh ad is stored, this path loads an ad instead
        // of showing one. The load method itself skips the request if a fresh ad exists.
        if (isDisplayingAd || !isStartAdAvailable()) {
            if (AdManager.should_show_app_open) {

                loadEarthLiveMapStartAppOpenAd()
            }
        } else {
            val fullScreenContentCallback: FullScreenContentCallback = object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {

                    startOpenAd = null
                    // Resetting the flag lets the next foreground event show an ad again.
                    isDisplayingAd = false

                    if (AdManager.should_show_app_open) {
                        loadEarthLiveMapStartAppOpenAd()
                    }


                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {


                }

                override fun onAdShowedFullScreenContent() {
                    isDisplayingAd = true
                }
            }

            // Relies on runningActivity, which is set by onActivityStarted or onActivityResumed.
            startOpenAd!!.show(runningActivity!!)
            startOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
        }
    }


    fun clearAllOpenAd() {

        startOpenAd = null
    }

    fun isStartAdAvailable(): Boolean {
        // Four hours is the limit passed to callForLoadingTime.
        return startOpenAd != null && callForLoadingTime(4)
    }

    fun loadEarthLiveMapStartAppOpenAd() {
        if (AdManager.canShowAppOpenInFragment && AdManager.canShowAppOpen && AdManager.should_show_app_open) {
            // Skips the request while a fresh ad is held, so a usable ad is not replaced.
            if (!isStartAdAvailable()) {
                callBackLoading = object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)

                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)

                        startOpenAd = ad
                        // This time stamp starts the four-hour window that isStartAdAvailable
                        // checks.
                        adLoadingTime = Date().time
                    }
                }
                // Requests an ad only when PurchaseChecker says ads should be shown.
                if(PurchaseChecker(gpsMyApplication).shouldShowAds()) {
                    try {
                        AppOpenAd.load(
                            gpsMyApplication, AdManager.app_open_ad_id_admob,
                            AdRequest.Builder().build(),

                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callBackLoading!!
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }


    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        runningActivity = activity

    }

    override fun onActivityResumed(activity: Activity) {

        runningActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Both references are cleared when any activity is destroyed, even one that is not the
        // current activity.
        runningActivity = null
        runningFragment = null
    }



    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not
     * each time a single activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (AdManager.canShowAppOpenInFragment && AdManager.canShowAppOpen && AdManager.should_show_app_open) {

            showEarthLiveMapStartAppOpenAd()
        } else {
            loadEarthLiveMapStartAppOpenAd()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {}
}
