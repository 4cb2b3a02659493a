/*
 * Keeps at most one loaded app-open ad in the companion's startOpenAd, which every instance
 * shares. It also keeps the most recently resumed live activity, tracked by the lifecycle
 * callbacks registered in init. A load is skipped while an ad is held or when PurchaseChecker says
 * no ads, and a failed load leaves the slot empty. Showing needs both an ad and an activity;
 * without either, the caller's failure callback runs at once. Dismissal and show failure both
 * empty the slot, so a later load fetches a fresh ad.
 */
package com.example.satellitemap.adsPack

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdManager
import app.ads.PurchaseChecker
import com.example.satellitemap.Initializer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads the splash app-open ad while the splash waits, and shows it on the running activity when
 * the splash moves on.
 */
class AppOpenSplashAdManagerSatelliteMap(private val application: Initializer) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Set on each resume, and cleared only when that same activity is destroyed.
     */
    private var runningActivity: Activity? = null

    interface FullScreenContentCallback {
        fun onAdDismissedFullScreenContent()
        fun onAdFailedToShowFullScreenContent()
    }

    companion object {
        var startOpenAd: AppOpenAd? = null
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadStartAppOpenAdLiveEarth() {
        if (startOpenAd != null || !PurchaseChecker(application).shouldShowAds()) return
        AppOpenAd.load(application, AdManager.app_open_splash_ad_id_admob, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    startOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    startOpenAd = null
                }
            })
    }

    fun showStartAppOpenAdLiveEarth(callback: FullScreenContentCallback) {
        val ad = startOpenAd
        val activity = runningActivity
        if (ad == null || activity == null) {
            callback.onAdFailedToShowFullScreenContent()
            return
        }
        ad.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Emptied before the caller is told, so a load started from that callback is not
                // skipped by the non-null check.
                startOpenAd = null
                callback.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                startOpenAd = null
                callback.onAdFailedToShowFullScreenContent()
            }
        }
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        runningActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so destroying an older activity after a newer one has resumed does not
        // clear the newer one.
        if (runningActivity === activity) runningActivity = null
    }
}
