/*
 * Loads Google Mobile Ads banners, interstitials and rewarded interstitials, and times how often
 * ads may appear, all through static state shared across the app. Each loader first asks
 * PurchaseChecker and skips the request when the ads purchase flag is set; the banner loaders also
 * hide their wrapper view. Loaded interstitials are cached in static fields, where null means none
 * is ready. The canReLoad flags keep a second request from starting while one is in flight. Two
 * handlers debounce timers: a cooldown that clears shouldGoForAds for a while, and a delayed
 * interstitial reload.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.satellitemap.Initializer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.liveearth.satellite.gps.navigation.maps.R;

@SuppressLint("LogNotTimber")
public final class AdManager {
    /**
     * adRequestHandler and adPauseHandler each hold at most one pending task, because the methods
     * that post to them first remove all their callbacks.
     */
    private final static Handler adRequestHandler = new Handler();
    private final static Handler adPauseHandler   = new Handler();
    private final static Handler backAdHandler    = new Handler();

    /*Firebase for ADS*/
    private final static DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("GpsSatellite");


    public static boolean canReLoadedMax = false;
    public static boolean canShowAppOpen = true;
    public static boolean canShowAppOpenInFragment = true;

    public static boolean canReLoadedAdMob    = false;
    public static boolean haveGotSnapshot     = false;

    public static boolean shouldGoForAds      = true;
    /**
     * Cooldown in milliseconds that setHandlerForAd waits before setting shouldGoForAds back to
     * true; 12000 is 12 seconds. insertADSToFirebase also writes it to Firebase as a double.
     */
    public static long    next_ads_time       = 12000;
    public static boolean should_show_app_open = true;
    public static double  current_counter     = 25.0;
    /**
     * adClickCounter counts calls to adShowCounter. It is reset to 1, not 0, when it reaches
     * adShowAfter.
     */
    public static int     adClickCounter      = 0;
    public static int     adShowAfter         = 3;

    /**
     * These IDs are resolved through Initializer.Companion.getStr once, when the class is
     * initialized, and stay fixed unless a caller reassigns the public fields.
     */
    public static String appid_admob_inApp = Initializer.Companion.getStr(R.string.admob_ad_id);
    public static String banner_admob_inApp = Initializer.Companion.getStr(R.string.admob_banner_id);
    public static String banner_medium_admob_inApp = Initializer.Companion.getStr(R.string.banner_medium_admob_inApp);

    public static String interstitial_admob_inApp = Initializer.Companion.getStr(R.string.admob_interstitial_id);

    public static String native_admob_inApp = Initializer.Companion.getStr(R.string.admob_native_id);
    public static String app_open_ad_id_admob = Initializer.Companion.getStr(R.string.app_open_ad_id_admob);

    public static String app_open_splash_ad_id_admob = Initializer.Companion.getStr(R.string.app_open_splash_ad_id_admob);
    public static String rewarded_ad_id_admob = Initializer.Companion.getStr(R.string.rewarded_ad_id_admob);


    public static String interstitial_Splash_admob_inApp = Initializer.Companion.getStr(R.string.admob_splash_interstitial_id);


    public static String max_banner_id = Initializer.Companion.getStr(R.string.max_banner_id);
    public static String max_interstitial_id = Initializer.Companion.getStr(R.string.max_interstitial_id);
    public static String max_native_id = Initializer.Companion.getStr(R.string.max_native_id);




    /*******************************Insert Data in firebase************************/
    public static void insertADSToFirebase(Context context){
        // Overwrites GpsSatellite/ADS_IDS with the current cooldown and show interval; the long
        // and the int are widened to the doubles that AdConfig holds.
        databaseReference.child("ADS_IDS").setValue(new AdConfig(next_ads_time,adShowAfter));
    }


    /********************************Ad Shows Counter***************************/
    public static Boolean adShowCounter(){
        // Returns true on the first call and again each time the counter climbs back to
        // adShowAfter. With adShowAfter 3: call 1 gives 1 and true; call 2 gives 2 and false; call
        // 3 reaches 3, resets to 1 and returns true. So ads show on calls 1, 3, 5 and so on. An
        // adShowAfter of 2 or less makes every call return true.
        AdManager.adClickCounter++;
        if(adClickCounter == 1){
            return true;
        }else if(adClickCounter < adShowAfter){
            return false;
        }else {
            adClickCounter = 1;
            return true;
        }
    }

    /**********************************Admob Banner************************************/
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        // Width in density-independent pixels. For example, a 1080-pixel-wide screen at density
        // 3.0 gives 360, and the adaptive banner is sized for that width.
        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the height for that width in the orientation in effect now.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Shows an adaptive banner in adContainer and makes the wrapper view visible only once an ad
     * has loaded. The wrapper is set to GONE on failure or when ads are purchased. context must be
     * an Activity, since it is cast for getAdSize.
     */
    public static void loadGpsBannerAdMob(LinearLayout adContainer, ConstraintLayout view, Context context){
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        if (purchaseChecker.shouldShowAds()) {
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(getAdSize((Activity) context));
            mAdView.setAdUnitId(banner_admob_inApp);

            try {
                // The load is asynchronous. An exception thrown while starting it is only printed,
                // and the wrapper keeps its current visibility.
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    view.setVisibility(View.VISIBLE);
                    try {
                        // Clearing the container first keeps it to a single ad view when the
                        // method runs again for the same container.
                        adContainer.removeAllViews();
                        adContainer.addView(mAdView);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The failed AdView was never added to the container, so it is destroyed and
                    // only the wrapper needs hiding.
                    mAdView.destroy();
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Same flow as loadGpsBannerAdMob, but with a fixed 300x250 medium rectangle under its own ad
     * unit, so context need not be an Activity here.
     */
    public static void loadGpsMediumBannerAdMob(LinearLayout adContainer, LinearLayout view, Context context){
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        if (purchaseChecker.shouldShowAds()) {
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId(banner_medium_admob_inApp);


            try {
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    view.setVisibility(View.VISIBLE);
                    try {
                        adContainer.removeAllViews();
                        adContainer.addView(mAdView);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mAdView.destroy();
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shared cached interstitial; null means none is ready. Both preload methods refuse to start a
     * request while one is held.
     */
    public static InterstitialAd admobInterstitialAd = null;
    public static void preLoadGpsMap(Context context){
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        // canReLoadedAdMob is cleared for the length of the request so preReLoadAdsGpsMap cannot
        // start a parallel one. Both callbacks set it to true again.
        if (purchaseChecker.shouldShowAds() && admobInterstitialAd == null) {
            canReLoadedAdMob = false;
            InterstitialAd.load(context, interstitial_admob_inApp, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdManager.canReLoadedAdMob = true;
                    AdManager.admobInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdManager.canReLoadedAdMob = true;
                    AdManager.admobInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Like preLoadGpsMap, but also requires canReLoadedAdMob, which starts false. It therefore
     * does nothing until some earlier request has finished, whether that request loaded or failed.
     */
    public static void preReLoadAdsGpsMap(Context context){
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        if (purchaseChecker.shouldShowAds() && admobInterstitialAd == null && canReLoadedAdMob) {
            canReLoadedAdMob = false;
            InterstitialAd.load(context, interstitial_admob_inApp, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdManager.canReLoadedAdMob = true;
                    AdManager.admobInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdManager.canReLoadedAdMob = true;
                    AdManager.admobInterstitialAd = null;
                }
            });
        }
    }

    public static InterstitialAd admobSplashInterstitialAd = null;


    /**
     * Starts or restarts the cooldown. shouldGoForAds turns false at once and turns true
     * next_ads_time ms after the latest call, because any earlier pending reset is removed first.
     * With the 12000 default, two calls 5 s apart keep it false until 17 s after the first call.
     */
    public static void setHandlerForAd(){
        shouldGoForAds = false;

        adPauseHandler.removeCallbacksAndMessages(null);

        adPauseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shouldGoForAds = true;
            }
        }, next_ads_time);
    }

    /*Handling Checking Ads Loading*/
    public static void setHandlerForAdRequest(Context context){
        // Debounces reloads: each call cancels the pending one, so preReLoadAdsGpsMap runs only
        // 15000 ms after the last call, using that call's context.
        adRequestHandler.removeCallbacksAndMessages(null);

        adRequestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preReLoadAdsGpsMap(context);
            }
        }, 15000);
    }


    /*admob rewarded interstitial*/

    public static RewardedInterstitialAd admobRewardedInterstitialAd = null;
    /**
     * False while a rewarded request is in flight; only the failure callback sets it back to true.
     */
    public static boolean canReLoadRewardedAdmob = false;
    public static void preLoadAdRewarded(Context context){
        PurchaseChecker purchaseChecker = new PurchaseChecker(context);
        // Skips the request when a rewarded ad is already cached. The success callback stores the
        // ad without changing canReLoadRewardedAdmob.
        if (purchaseChecker.shouldShowAds() && admobRewardedInterstitialAd == null){
            canReLoadRewardedAdmob = false;
            RewardedInterstitialAd.load(context, rewarded_ad_id_admob,
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                            AdManager.admobRewardedInterstitialAd = rewardedInterstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            canReLoadRewardedAdmob = true;
                            AdManager.admobRewardedInterstitialAd = null;
                        }
                    });
        }
    }
}
