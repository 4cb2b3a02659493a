/*
 * Each navigation helper here wraps its navigation step in a lambda and hands it to showThen.
 * showThen either runs that step at once or shows the interstitial first and runs the step from
 * the ad's dismiss or show-failure callback. A null view skips the navigation silently. While the
 * ad is up, AdManager.canShowAppOpen is false. The shared callback sets it back, clears
 * AdManager.admobInterstitialAd and calls setHandlerForAd and setHandlerForAdRequest before
 * navigating.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Shows the interstitial when the purchase, the timer (shouldGoForAds) and the click counter allow
 * it, then moves on; otherwise moves on at once.
 */
object AdDisplayUtils {

    @JvmStatic
    fun logAnalyticsForClicks(event: String, context: Context?) {
        // A null context logs nothing, and the event is sent without parameters.
        context?.let { FirebaseAnalytics.getInstance(it).logEvent(event, null) }
    }

    @JvmStatic
    fun simpleAdsGpsAdmobActivity(activity: Activity, ad: InterstitialAd?, view: View?, actionId: Int) =
        showThen(activity, ad) { view?.let { Navigation.findNavController(it).navigate(actionId) } }

    @JvmStatic
    fun simpleAdsGpsAdmobActivityWithBubdle(activity: Activity, ad: InterstitialAd?, view: View?, destId: Int, args: Bundle) =
        showThen(activity, ad) { view?.let { Navigation.findNavController(it).navigate(destId, args) } }

    @JvmStatic
    fun simpleBackPressedGps(activity: Activity, ad: InterstitialAd?, view: View?) =
        showThen(activity, ad) { view?.let { Navigation.findNavController(it).navigateUp() } }

    @JvmStatic
    fun simpleAdsOnBackPressLocatorCTFragment(activity: Activity, ad: InterstitialAd?, navController: NavController) =
        showThen(activity, ad) { navController.navigateUp() }

    private fun showThen(activity: Activity, ad: InterstitialAd?, next: () -> Unit) {
        // The checks short-circuit in order, so adShowCounter is called only when an ad exists,
        // ads are allowed and shouldGoForAds is true.
        if (ad == null || !PurchaseChecker(activity).shouldShowAds() || !AdManager.shouldGoForAds || !AdManager.adShowCounter()) {
            next()
            return
        }
        // The callback is set before show, so a dismissal and a failed show both reach done, and
        // next runs from whichever of them fires.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()

            private fun done() {
                AdManager.admobInterstitialAd = null
                AdManager.canShowAppOpen = true
                AdManager.setHandlerForAd()
                AdManager.setHandlerForAdRequest(activity)
                next()
            }
        }
        // No app-open ad on top of the interstitial.
        AdManager.canShowAppOpen = false
        // show returns at once, and the navigation waits for the callback.
        ad.show(activity)
    }
}
