// Stand-in for Google Mobile Ads (not served here): initialization completes at once; a test may make loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Set by a test to make every ad load fail. */
    public static boolean loadsFail = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(null);
    }

    /** Delivers a load result the way the SDK does: later, on the main thread. */
    public static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadsFail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Showing a full-screen ad reports shown, then dismissed, after the caller has set its callback. */
    public static void show(FullScreenAd ad) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            FullScreenContentCallback callback = ad.getFullScreenContentCallback();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** What the full-screen ad stand-ins share. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback fullScreenContentCallback;

        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fullScreenContentCallback = callback;
        }

        public void show(android.app.Activity activity) {
            MobileAds.show(this);
        }
    }
}
