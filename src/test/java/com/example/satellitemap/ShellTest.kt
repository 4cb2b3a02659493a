/*
 * Robolectric tests that drive StartActivity, HomePage, ExitActivity, SplashActivity and
 * MainActivity, checking dialogs, navigation destinations, started intents and AdManager's static
 * fields. Those fields and MobileAds.loadsFail are static and outlive a test, so resetAds restores
 * them before each test. Tests that write PurchasePrefs, pacing or the consent flag put them back
 * at the end. Dialogs, ad callbacks and navigation arrive as posted main-looper work, so the steps
 * idle the looper before asserting.
 */
package com.example.satellitemap

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdManager
import app.ads.PurchaseChecker
import com.android.billingclient.api.BillingClient
import com.example.satellitemap.fragments.HomePage
import com.google.android.gms.ads.MobileAds
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The shell: connectivity, back, the home drawer, ads and their pacing, removing the ads. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pacing defaults: no interstitial held, click counter at 0, shouldGoForAds and canShowAppOpen
     * true, and loads succeeding.
     */
    @Before
    fun resetAds() {
        AdManager.admobInterstitialAd = null
        AdManager.adClickCounter = 0
        AdManager.shouldGoForAds = true
        AdManager.canShowAppOpen = true
        MobileAds.loadsFail = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds StartActivity through create, start and resume, then idles so that work posted during
     * startup has run.
     */
    private fun start(): StartActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get().also { idle() }

    private fun nav(start: StartActivity) =
        (start.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The cast holds only while HomePage is the destination shown.
     */
    private fun home(start: StartActivity) =
        (start.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomePage

    /**
     * Null when no dialog has been shown; otherwise reads AppCompat's alertTitle view of the
     * latest dialog.
     */
    private fun latestTitle(): String? = (ShadowDialog.getLatestDialog() as AlertDialog?)
        ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * Fails the test at once if the preload did not leave an interstitial in place.
     */
    private fun loadInterstitial() {
        AdManager.preLoadGpsMap(app)
        idle()
        assertNotNull(AdManager.admobInterstitialAd)
    }

    @Test
    fun offlineStartShowsNoInternetDialogAndLostNetworkShowsItAgain() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Cut before start, so the connectivity check at startup already sees no network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val start = start()
        assertEquals("No Internet", latestTitle())
        // Baseline count, so the retry and the lost network must each add exactly one dialog.
        val shown = ShadowDialog.getShownDialogs().size
        // Retry checks again: still offline, so the dialog comes back.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)

        // The callback StartActivity registers hears a lost network.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        callback.onLost(ShadowNetwork.newInstance(1))
        idle()
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size)
        assertFalse(start.isFinishing)
    }

    @Test
    fun backOnHomeAsksBeforeExitAndElsewhereGoesUpThroughTheInterstitial() {
        val start = start()
        // On home, back asks first; the negative button closes the dialog and leaves the activity
        // running.
        start.onBackPressed()
        idle()
        assertEquals("Exit Application", latestTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(start.isFinishing)

        // Another screen: back shows the interstitial, then goes up.
        nav(start).navigate(R.id.action_homePage_to_tripPlanner)
        idle()
        loadInterstitial()
        // With an ad loaded, back shows it, the ad slot empties, the gate closes and navigation
        // goes up to home.
        start.onBackPressed()
        idle()
        assertNull(AdManager.admobInterstitialAd)
        assertFalse(AdManager.shouldGoForAds)
        assertEquals(R.id.homePage, nav(start).currentDestination!!.id)
    }

    @Test
    fun homeCardsAreOpenedThroughTheInterstitialWhenCounterAndTimerAllow() {
        val start = start()
        val home = home(start)
        loadInterstitial()
        // The first click shows the ad, which is dismissed, then the screen opens.
        home.binding.tripPlanner.performClick()
        idle()
        assertEquals(R.id.tripPlanner, nav(start).currentDestination!!.id)
        assertNull(AdManager.admobInterstitialAd)

        // Within next_ads_time no ad shows, even with one loaded.
        nav(start).navigateUp()
        idle()
        loadInterstitial()
        home(start).binding.tripPlanner.performClick()
        idle()
        assertEquals(R.id.tripPlanner, nav(start).currentDestination!!.id)
        assertNotNull(AdManager.admobInterstitialAd)
        // Moving the looper clock on by next_ads_time runs the delayed work that opens the gate
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.next_ads_time))
        assertTrue(AdManager.shouldGoForAds)
    }

    @Test
    fun appOpenAdLoadsAndShowsOnReturnToTheForeground() {
        // The host creates the manifest's startup provider, which tracks the app's foreground.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        idle()
        nav(controller.get()).navigate(R.id.action_homePage_to_tripPlanner)
        idle()
        // !! makes the test fail if app start did not create the app-open manager.
        val manager = Initializer.appOpenAdManagerNorthVpn!!
        // One trip to the background and back: pause and stop, let a second of looper time pass,
        // then start and resume.
        fun roundTrip() {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.start().resume()
            idle()
        }
        // Nothing is loaded before the first return to the foreground, and that return loads an
        // ad.
        assertFalse(manager.isStartAdAvailable())
        roundTrip()
        assertTrue(manager.isStartAdAvailable())
        // Shown on the next return, dismissed, and loaded again for the one after.
        roundTrip()
        assertTrue(manager.isStartAdAvailable())
    }

    @Test
    fun adCounterShowsOnFirstCallThenEveryAdShowAfterMinusOne() {
        // With adShowAfter 3, calls 1, 3 and 5 return true: the first call shows, then every
        // second call does.
        AdManager.adShowAfter = 3
        assertEquals(listOf(true, false, true, false, true), List(5) { AdManager.adShowCounter() })
    }

    @Test
    fun premiumUserGetsNoAdRequestedAndNoBanner() {
        // Uses commit rather than apply, so the flag is written before the ad code reads it.
        app.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE).edit().putBoolean("ads_purchase", true).commit()
        AdManager.preLoadGpsMap(app)
        idle()
        assertNull(AdManager.admobInterstitialAd)
        val start = start()
        val wrapper = androidx.constraintlayout.widget.ConstraintLayout(start)
        AdManager.loadGpsBannerAdMob(android.widget.LinearLayout(start), wrapper, start)
        assertEquals(View.GONE, wrapper.visibility)
        // Cleared so that later tests start unpaid.
        app.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun bannerShowsWhenLoadedAndHidesWhenTheLoadFails() {
        val start = start()
        val container = android.widget.LinearLayout(start)
        val wrapper = androidx.constraintlayout.widget.ConstraintLayout(start)
        AdManager.loadGpsBannerAdMob(container, wrapper, start)
        idle()
        assertEquals(View.VISIBLE, wrapper.visibility)
        // The loaded banner is the container's single child.
        assertEquals(1, container.childCount)
        // The next load fails, which hides the wrapper again.
        MobileAds.loadsFail = true
        AdManager.loadGpsBannerAdMob(container, wrapper, start)
        idle()
        assertEquals(View.GONE, wrapper.visibility)
    }

    @Test
    fun remotePacingWrittenToTheDatabaseIsAppliedAtStart() {
        val (time, after) = AdManager.next_ads_time to AdManager.adShowAfter
        AdManager.next_ads_time = 5000
        AdManager.adShowAfter = 6
        // Writes the current pacing (5000 ms and 6) to the database. The local values are then set
        // to 1, so only the read-back at idle can restore 5000 and 6.
        AdManager.insertADSToFirebase(app)
        AdManager.next_ads_time = 1
        AdManager.adShowAfter = 1
        idle()
        assertEquals(5000L, AdManager.next_ads_time)
        assertEquals(6, AdManager.adShowAfter)
        assertTrue(AdManager.haveGotSnapshot)
        // The old values are restored and written again, so the stored pacing does not carry over
        // into other tests.
        AdManager.next_ads_time = time
        AdManager.adShowAfter = after
        AdManager.insertADSToFirebase(app)
        idle()
    }

    @Test
    fun drawerItemsOpenTheirPages() {
        val start = start()
        val home = home(start)
        home.binding.menu.performClick()
        val menu = home.binding.navigationView.menu
        // Runs one drawer item and returns the intent it started. nextStartedActivity removes each
        // intent from the queue, so each pick sees only its own.
        fun pick(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            idle()
            return shadowOf(start).nextStartedActivity
        }
        // Feedback opens a chooser around an ACTION_SEND intent; privacy, rate and share follow
        // with their own links and text.
        val feedback = pick(R.id.feed_back)!!
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        assertEquals(Intent.ACTION_SEND, (feedback.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.action)
        assertEquals("https://policy.example/privacy.html", pick(R.id.privacy_policy)!!.dataString)
        assertEquals("market://details?id=${app.packageName}", pick(R.id.rate_us)!!.dataString)
        val share = pick(R.id.share_app)!!
        assertTrue((share.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
        // Privacy options: the consent stand-in needs none (consent not required), so the item hides.
        pick(R.id.consent_ad)
        assertFalse(menu.findItem(R.id.consent_ad).isVisible)
    }

    @Test
    fun removeAdsStaysUnpaidUntilAPurchaseIsRecorded() {
        val start = start()
        val home = home(start)
        // Polls rather than idling once, waiting for the product details to be filled before the
        // purchase is tried.
        waitFor { home.mPurchaseHelperGps.skuDetailsList.isNotEmpty() }
        // No purchase has been recorded yet, so the click leaves ads on.
        home.binding.imgPremium.performClick()
        idle()
        assertTrue(PurchaseChecker(app).shouldShowAds())

        // Once a purchase is recorded, the next click marks the ads purchase and PurchaseChecker
        // turns ads off.
        BillingClient.recordPurchaseForTest("ads_purchase")
        home.binding.imgPremium.performClick()
        idle()
        assertFalse(PurchaseChecker(app).shouldShowAds())
        app.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * Checks the condition for up to 5000 ms, idling the looper and sleeping 20 ms between tries.
     * It then asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun exitOnHomeOpensTheExitScreenWhichRatesOnceAndLeavesOrGoesBack() {
        val start = start()
        start.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).touch()
        assertTrue(start.isFinishing)
        val opened = shadowOf(start).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, opened.component!!.className)
        val exit = Robolectric.buildActivity(ExitActivity::class.java, opened).setup().get()
        idle()
        // The native ad view is placed as the only child of its placeholder.
        assertEquals(1, exit.binding.adsNative.flAdplaceholder.childCount)
        // Five stars opens the rate link and keeps the exit screen open.
        exit.binding.ratingBar.rating = 5f
        assertEquals(app.getString(R.string.rate_app), shadowOf(exit).nextStartedActivity.dataString)
        assertFalse(exit.isFinishing)
        // No goes back to a StartActivity that lands on home, and yes finishes the exit screen.
        exit.binding.noBtn.touch()
        val back = shadowOf(exit).nextStartedActivity
        assertEquals(StartActivity::class.java.name, back.component!!.className)
        assertEquals(R.id.homePage, nav(Robolectric.buildActivity(StartActivity::class.java, back).setup().get()).currentDestination!!.id)
        exit.binding.yesBtn.touch()
        assertTrue(exit.isFinishing)

        // Once rated, the bar is hidden.
        val again = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        assertEquals(View.GONE, again.binding.ratingBar.visibility)
    }

    @Test
    fun lowRatingThanksAndCloses() {
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        // Two stars finishes the screen at once without starting anything.
        exit.binding.ratingBar.rating = 2f
        assertTrue(exit.isFinishing)
        assertNull(shadowOf(exit).nextStartedActivity)
    }

    @Test
    fun consentFormErrorOpensStartActivityOnce() {
        // A static flag, reset in finally so that later tests do not see consent as required.
        consent.ConsentInfo.requiredForTest = true
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            assertEquals(StartActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            // A second read is null, so StartActivity was started exactly once.
            assertNull(shadowOf(splash).nextStartedActivity)
            // Back from the start screen does not return to the splash.
            assertTrue(splash.isFinishing)
        } finally {
            consent.ConsentInfo.requiredForTest = false
        }
    }

    @Test
    fun grantedLocationPermissionBringsTheFixToStartActivity() {
        val start = start()
        val request = shadowOf(start).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList())
        // IntArray(2) holds two zeros, which are PERMISSION_GRANTED, for the fine and coarse
        // results.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        idle()
        // The grant reaches HomePage's permissionStatus, and a later fix reaches getLatLong.
        assertTrue(home(start).permissionStatus)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis()
        })
        idle()
        assertEquals(48.85, start.getLatLong().latitude, 1e-9)
        assertEquals(2.35, start.getLatLong().longitude, 1e-9)
    }

    @Test
    fun mainActivityOpensItsLayout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(main.findViewById<View>(R.id.gps))
        // locationSearch is the layout's editText view.
        assertEquals(main.locationSearch, main.findViewById(R.id.editText))
    }
}
