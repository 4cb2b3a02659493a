/*
 * Walks the app's page screens under Robolectric, starting from StartActivity's home and moving
 * only by clicks and back presses. view finds widgets inside the nav host's current fragment, and
 * at reads the current destination id, so every assertion is about the screen that is showing. The
 * trip planner and currency pages are checked to load bundled raw HTML into a WebView. Back is
 * checked to step through the page's history before leaving. The list screens are read row by row
 * from a RecyclerView that the test lays out itself. The heat map gets a simulated fix and is
 * checked to build its weather URL from it.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The page screens, reached from the app's start the way the app reaches them. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts from a freshly set-up
     * activity on its home screen.
     */
    private val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    /**
     * The nav host fragment. Its child fragment manager and navController give the shown screen
     * and its destination.
     */
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Looks inside the primary navigation fragment, so after each navigation it finds the id in
     * the new screen. The cast to T is unchecked.
     */
    private fun <T : View> view(id: Int): T =
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        // The click only queues the navigation; running the main looper performs it before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        // Goes through the activity's back handling, so a fragment's own back callback, such as
        // the WebView history check, runs first.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun at() = host.navController.currentDestination!!.id

    /** The WebView loaded the raw page of that name, and the app ships it. */
    private fun assertLoadsRawPage(name: String) {
        // The URL must point to the raw resource of that name. The second assertion confirms the
        // resource exists, since getIdentifier returns 0 for a missing one.
        assertEquals("file:///android_res/raw/$name.html", shadowOf(view<WebView>(R.id.web_view)).lastLoadedUrl)
        assertNotEquals(0, activity.resources.getIdentifier(name, "raw", activity.packageName))
    }

    @Test
    fun tripPlannerOpensEachSearchPageAndBackStepsThroughItsHistory() {
        click(R.id.tripPlanner)
        assertEquals(R.id.tripPlanner, at())
        // Each entry is the planner card to click, the destination it must reach and the raw page
        // that destination must load.
        for ((card, page, raw) in listOf(
            Triple(R.id.flight_search, R.id.flightSearch, "simple_flight_search_widget"),
            Triple(R.id.hotel_search, R.id.hotelSearch, "hotel_search"),
            Triple(R.id.car_search, R.id.carSearch, "car_search_widget"),
        )) {
            click(card)
            assertEquals(page, at())
            assertLoadsRawPage(raw)
            val web = shadowOf(view<WebView>(R.id.web_view))
            // With history in the page, back goes back in the page and stays.
            web.setCanGoBack(true)
            back()
            // goBackInvocations counts calls on the shadow WebView. One call shows back went into
            // the page's history and did not pop the screen.
            assertEquals(1, web.goBackInvocations)
            assertEquals(page, at())
            // With no page history left, the next back leaves the page for the planner.
            web.setCanGoBack(false)
            back()
            assertEquals(R.id.tripPlanner, at())
        }
        // The planner's own back button returns home.
        click(R.id.back_button)
        assertEquals(R.id.homePage, at())
    }

    /** The rows the list shows, read from its row views. */
    private fun rows(): List<String> {
        val list = view<RecyclerView>(R.id.world_wonder_rv)
        // Reads every adapter position, not just the rows visible at first.
        return (0 until list.adapter!!.itemCount).map {
            // Rows off screen have no view holder, so each position is scrolled to and laid out in
            // a 480 × 800 frame before its holder is looked up.
            list.scrollToPosition(it)
            // measure(0, 0) passes UNSPECIFIED specs, so layout can run without a parent window.
            list.measure(0, 0)
            list.layout(0, 0, 480, 800)
            // The title text is read from the bound row view, so the adapter's own binding is what
            // gets checked.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleMain).text.toString()
        }
    }

    @Test
    fun streetViewsListOpensTheStreetViewOfARow() {
        click(R.id.cardStreetView)
        assertEquals(R.id.streetview, at())
        val rows = rows()
        assertEquals(6, rows.size)
        // The spaces and country in parentheses are part of the expected text exactly as the row
        // shows it.
        assertEquals("Eiffel Tower    (France)", rows[0])
        val list = view<RecyclerView>(R.id.world_wonder_rv)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("google.streetview:cbll=48.8584,2.2945", intent.dataString)
        // The intent is sent to the Maps app's package, with a street view URI for the row's
        // place.
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // With no maps app to take it, the error is shown as a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Exactly one toast, so the first, successful click showed none.
        assertEquals(1, ShadowToast.shownToastCount())
        click(R.id.back_button)
        assertEquals(R.id.homePage, at())
    }

    @Test
    fun worldWondersListsTheWondersOfTheAsset() {
        click(R.id.worldWonders)
        assertEquals(R.id.worldWonders, at())
        val rows = rows()
        // Seven rows; the first and last titles fix the order read from the data.
        assertEquals(7, rows.size)
        assertEquals("Great Wall of China", rows[0])
        assertEquals("Taj Mahal", rows[6])
        click(R.id.back_button)
        assertEquals(R.id.homePage, at())
    }

    @Test
    fun heatMapLoadsTheTemperatureMapAtMyLocation() {
        // Permission must be granted before lookForLocation so that the simulated fix can be
        // delivered.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.lookForLocation()
        // The fix goes out before the heat map is opened, so the URL built on opening already
        // holds 48.85 and 2.35.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.tools)
        click(R.id.heat_map)
        assertEquals(R.id.heatMap, at())
        val web = shadowOf(view<WebView>(R.id.web_view))
        // The fix coordinates go into lat and lon, with the temperature layer at zoom 5.
        assertEquals("https://openweathermap.org/weathermap?basemap=map&cities=true&layer=temperature" +
            "&lat=48.85&lon=2.35&zoom=5", web.lastLoadedUrl)
        // The progress bar shows while the page loads and goes once it has finished.
        web.webViewClient.onPageStarted(view(R.id.web_view), web.lastLoadedUrl, null)
        assertEquals(View.VISIBLE, view<View>(R.id.progress_bar).visibility)
        web.webViewClient.onPageFinished(view(R.id.web_view), web.lastLoadedUrl)
        assertEquals(View.GONE, view<View>(R.id.progress_bar).visibility)
        click(R.id.back_button)
        // The heat map's back button returns to the tools screen it was opened from, not to home.
        assertEquals(R.id.tools2, at())
    }

    @Test
    fun currencyConverterLoadsItsPage() {
        click(R.id.tools)
        click(R.id.currency_converter)
        assertEquals(R.id.currencyConverter, at())
        assertLoadsRawPage("currency_converter")
        click(R.id.back_button)
        // The currency converter also returns to the tools screen.
        assertEquals(R.id.tools2, at())
    }
}
