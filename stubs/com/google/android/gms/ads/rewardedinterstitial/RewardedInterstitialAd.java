// Stand-in for Google Mobile Ads (not served here).
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedInterstitialAd extends MobileAds.FullScreenAd {
    /**
     * Context, ad unit id and request are ignored here, while the real SDK fetches an ad for that
     * unit and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        MobileAds.deliver(new RewardedInterstitialAd(), callback);
    }
}
