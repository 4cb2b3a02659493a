/*
 * Drives the app from its launch intent through the splash screen to the home destination under
 * Robolectric, while a local web API server answers the screens' requests. The single test builds
 * SplashActivity from the package's launcher intent and checks that it starts nothing at once. It
 * then moves the main looper's clock ahead ten seconds and builds StartActivity from the intent
 * the splash sent. Last, it checks that the navigation host shows HomePage. Each stage's window is
 * drawn to a PNG under target/, using native graphics so the images hold real pixels.
 */
package com.example.satellitemap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.example.satellitemap.fragments.HomePage
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The README's start: the launcher as the host starts it, through the splash to HomePage. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {

    @Test
    fun launcherReachesHomePage() {
        // The web APIs the screens call are answered on this machine.
        val server = webapi.LocalApiServer.startForApp()
        // The launch intent comes from the package manager, so this follows the manifest's
        // launcher entry; the !! fails the test if none is declared.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // idle() runs tasks that are due now but does not move the clock past delayed ones, so the
        // splash's timed hand-off has not fired yet; the assertion below relies on this.
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(splash, "splash")
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        // The splash's fixed wait, then StartActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Reading nextStartedActivity removes the intent from the queue, so the peek three lines
        // down confirms that exactly one start was queued.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        // Built from the very intent the splash sent, so any extras it carries reach
        // StartActivity.
        val start = Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = start.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Both the destination id and the live fragment instance are checked, so a matching id
        // with a different fragment still fails.
        assertEquals(R.id.homePage, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomePage)
        screenshot(start, "home")
        server.stop()
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size: the qualifiers give 360dp by 640dp at
        // xhdpi (2x), i.e. a 720 by 1280 pixel screen. A view that was never laid out has zero
        // size, and createBitmap throws on that.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, so target/ must already exist there. PNG
        // is lossless, so the quality argument of 100 has no effect; use closes the stream.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
