/*
 * loadWeatherAdmobNativeTriplanner requests one native ad for AdManager.native_admob_inApp and
 * passes an EventStoreTask, built with the activity, its inflater and the container, as the
 * native-ad handler. It does nothing when PurchaseChecker turns ads off. AdmobNativeFull shows a
 * loaded ad's headline in a fresh native_ad_view inside the container.
 */
package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.liveearth.satellite.gps.navigation.maps.R

/** Loads the native ad into its slot, unless ads are off for a premium user. */
class NativeAdLoader {
    companion object {
        @JvmStatic
        fun loadWeatherAdmobNativeTriplanner(activity: Activity, container: FrameLayout) {
            if (!PurchaseChecker(activity).shouldShowAds()) return
            AdLoader.Builder(activity, AdManager.native_admob_inApp)
                .forNativeAd(EventStoreTask(activity, activity.layoutInflater, container))
                .build().loadAd(AdRequest.Builder().build())
        }

        fun AdmobNativeFull(activity: Activity, inflater: LayoutInflater, container: FrameLayout, nativeAd: NativeAd) {
            // An ad that arrives after the activity has started finishing is destroyed and never
            // shown.
            if (activity.isFinishing) {
                nativeAd.destroy()
                return
            }
            val adView = inflater.inflate(R.layout.native_ad_view, container, false)
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            container.removeAllViews()
            container.addView(adView)
        }
    }
}
