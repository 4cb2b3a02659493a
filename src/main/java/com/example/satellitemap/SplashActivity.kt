/*
 * Runs the splash screen: it asks the consent library for a fresh consent status, then shows a
 * consent form if one is needed, and finally opens StartActivity. consentRequest starts an update
 * task whose success callback leads to consentStatusCheck and whose failure callback goes straight
 * to the start screen. Each form outcome funnels into handleConsentFormResult. When ads may be
 * requested, it initializes the ad SDKs, loads the splash app-open ad and, 10 seconds later, opens
 * the start screen through moveToNewScreen, which shows the ad first if one has loaded.
 * consentRequest must run before handleConsentFormResult, because the latter reads
 * consentInformation.
 */
package com.example.satellitemap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdDisplayUtils
import app.ads.AdManager
import androidx.core.content.ContextCompat
import consent.ConsentError
import consent.ConsentInfo
import consent.ConsentParams
import consentform.LoadedFormPresenter
import consentimpl.ConsentFailure
import consentimpl.ConsentInfoUpdateTask
import consentimpl.ConsentRegistry
import consentimpl.FormComponent
import consentimpl.FormSpec
import consentimpl.ThreadChecks
import app.binding.SplashBinding
import com.android.unitmdf.UnityPlayerNative
import com.example.satellitemap.adsPack.AppOpenSplashAdManagerSatelliteMap
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.liveearth.satellite.gps.navigation.maps.R
import hm.mod.update.up

@Suppress("DEPRECATION", "NAME_SHADOWING")
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: SplashBinding
    /**
     * Set in consentRequest and read in handleConsentFormResult; being lateinit, reading it before
     * consentRequest runs throws UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInfo

    @SuppressLint("CustomSplashScreen")
    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window.statusBarColor =
            ContextCompat.getColor(this, R.color.splash_bar)
        // Stays true from here until onDestroy resets it.
        isSplashActivity = true
        AdDisplayUtils.logAnalyticsForClicks("splash",this)
        // Initialize Audience Network SDK
        AudienceNetworkAds.initialize(this)
        // Returns at once; the consent outcome arrives later through the task's callbacks.
        consentRequest()
        AdManager.canShowAppOpenInFragment = false
        UnityPlayerNative.Init(this)
    }

    private fun consentRequest() {

        // Consent requests are built with the under-age tag set to false.
        val paramsBuilder = ConsentParams.Builder()
        paramsBuilder.tagForUnderAgeOfConsent = false
        val params = ConsentParams(paramsBuilder)

        val info = ConsentRegistry.get(this).consentInformation()
        consentInformation = info

        // Mark the update as requested and run it on the consent executor
        synchronized(info.lock) {
            info.updateRequested = true
        }
        // The params are stored on the info object as well as being passed to the task.
        info.requestParams = params
        val updater = info.updater
        updater.executor.execute(
            ConsentInfoUpdateTask(
                updater,
                this,
                params,
                {
                    // Runs consentStatusCheck, which calls ThreadChecks.ensureMainThread before
                    // using the form source.
                    SplashActivity.checkConsentStatus(this@SplashActivity)
                },
                { formError: ConsentError ->
                    SplashActivity.onConsentInfoFailed(
                        this@SplashActivity,
                        formError
                    )
                })
        )
    }

    /**
     * The JvmStatic entry points take the activity explicitly and delegate to private
     * implementations, so the consent callbacks can reach a specific SplashActivity instance.
     */
    companion object {
        var isSplashActivity = false

        @JvmStatic
        fun checkConsentStatus(activity: SplashActivity) {
            consentStatusCheck(activity)
        }

        @JvmStatic
        fun onConsentFormResult(activity: SplashActivity, formError: ConsentError?) {
            handleConsentFormResult(activity, formError)
        }

        @JvmStatic
        fun onConsentInfoFailed(activity: SplashActivity, formError: ConsentError) {
            handleConsentInfoFailure(activity, formError)
        }

        @JvmStatic
        fun openStartScreen(activity: SplashActivity) {
            openStartScreenImpl(activity)
        }

        private fun consentStatusCheck(activity: SplashActivity) {
            // All outcomes pass through this one callback: ads already allowed, a form dismissed,
            // or a form that failed to load.
            val onFormDismissed: (ConsentError?) -> Unit = { formError ->
                onConsentFormResult(activity, formError)
            }
            // If ads can already be requested, no form is shown, and a null error means the splash
            // may proceed to ad setup.
            if (ConsentRegistry.get(activity).consentInformation().canRequestAds()) {
                onFormDismissed(null)
            } else {
                val formSource = ConsentRegistry.get(activity).formSource()
                ThreadChecks.ensureMainThread()
                val onFormLoaded = LoadedFormPresenter(activity, onFormDismissed)
                val onFormLoadFailed: (ConsentError) -> Unit = { formError ->
                    onFormDismissed(formError)
                }
                ThreadChecks.ensureMainThread()
                val form = formSource.cachedForm.get() as FormSpec?
                if (form == null) {
                    // When no cached form exists, this error reaches handleConsentFormResult as
                    // non-null, so the start screen opens without any ad initialization.
                    onFormLoadFailed(ConsentFailure(3, "No available form can be built.").toError())
                } else {
                    // Build the form components and load the consent form
                    val componentBuilder = formSource.componentBuilderProvider.provide()
                    // The form is set on the builder before FormComponent is created from its
                    // appComponent.
                    componentBuilder.form = form
                    FormComponent(componentBuilder.appComponent, form)
                        .loaderProvider.provide().load(onFormLoaded, onFormLoadFailed)
                }
            }
        }

        private fun handleConsentFormResult(activity: SplashActivity, formError: ConsentError?) {
            // Any form error skips all ad setup.
            if (formError != null) {
                activity.moveToNewActivity()
                return
            }
            // This re-checks permission after the form, so a user who declines reaches the start
            // screen with no ad SDKs started.
            if (activity.consentInformation.canRequestAds()) {
                // Initialization failures are swallowed, and loadSplashAppOpen below still runs
                // either way.
                try {
                    MobileAds.initialize(activity) {}
                    AdManager.preLoadGpsMap(activity)
                    FirebaseApp.initializeApp(activity)
                } catch (e: Exception) {
                    //unable to init ad sdk
                }
                activity.loadSplashAppOpen()
                // The start screen opens only after this fixed 10-second wait, giving the splash
                // app-open ad time to load; openStartScreen then shows it if it is ready. A splash
                // left meanwhile opens nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!activity.isDestroyed) openStartScreen(activity)
                }, 10000)
            } else {
                activity.moveToNewActivity()
            }
        }

        /**
         * The error is not inspected, and a failed consent update is treated like a refused form.
         */
        private fun handleConsentInfoFailure(activity: SplashActivity, formError: ConsentError) {
            activity.moveToNewActivity()
        }

        private fun openStartScreenImpl(activity: SplashActivity) {
            val startIntent = Intent(activity, StartActivity::class.java)
            activity.moveToNewScreen(startIntent)
        }
    }

    private fun loadSplashAppOpen() {
        // Requires Initializer.appOpenSplashAdManager to be non-null, otherwise the !! throws.
        Initializer.appOpenSplashAdManager!!.loadStartAppOpenAdLiveEarth()
    }

    private fun moveToNewActivity() {
        startActivity(Intent(this, StartActivity::class.java))
        // As after the ad: Back from the start screen does not return to the splash.
        finish()
    }

    private fun moveToNewScreen(intent: Intent) {
        // A non-null startOpenAd means an ad is loaded and gets shown before navigating; otherwise
        // navigation happens at once.
        if (AppOpenSplashAdManagerSatelliteMap.startOpenAd != null) {
            Initializer.appOpenSplashAdManager!!.showStartAppOpenAdLiveEarth(object :
                AppOpenSplashAdManagerSatelliteMap.FullScreenContentCallback {
                override fun onAdDismissedFullScreenContent() {
                    try {
                        AdDisplayUtils.logAnalyticsForClicks("splashDismiss", this@SplashActivity)
                    } catch (_: Exception){}
                    // For example, if adShowAfter is 3, the counter becomes 2. Only a dismissed ad
                    // sets it; a failed show leaves it unchanged.
                    AdManager.adClickCounter = AdManager.adShowAfter - 1
                    startActivity(intent)
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent() {
                    try {
                        AdDisplayUtils.logAnalyticsForClicks("splashFailed", this@SplashActivity)
                    } catch (_: Exception) { }
                    startActivity(intent)
                    finish()
                }

            })
        } else {
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the flag set in onCreate.
        isSplashActivity = false
        super.onDestroy()
    }

}
