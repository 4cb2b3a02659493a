/*
 * Exercises the weather, picture-of-the-day, EPIC, webcam and ISO code screens inside
 * StartActivity, against a LocalApiServer that is started once for the class and located through
 * the ApiClient.BASE_PROPERTY system property. Most tests build a fresh StartActivity and open
 * screens by clicking its cards. Because replies come on background threads, tests poll the main
 * looper until a visible state appears, such as a hidden progress bar or a toast. Tests that point
 * BASE_PROPERTY elsewhere (port 1, a "refused/" path, or slowServer's delaying relay) restore the
 * shared server's URL in finally. PlaceGeocoder runs as a shadow, so city names the test registers
 * resolve to chosen coordinates.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.location.ApiClient
import app.location.PlaceGeocoder
import com.example.satellitemap.StartActivity
import com.example.satellitemap.noThreadThrows
import com.example.satellitemap.touch
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.adapter.HourlyAdapter
import webapi.LocalApiServer
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.net.HttpURLConnection
import kotlin.concurrent.thread
import java.util.TimeZone
import java.time.LocalTime

/** The weather, picture of the day, EPIC, webcam and ISO code screens, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class InfoScreensTest {

    /**
     * One server serves the whole class: it starts before the first test and stops after the last,
     * so every test shares its base URL.
     */
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, so the navigation host already shows its start
     * destination when this returns.
     */
    private fun start(): StartActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    private fun host(a: StartActivity) =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The current screen is taken to be the last fragment in the host's child manager, as
     * navigation adds each new destination's fragment after the earlier ones.
     */
    private fun screen(a: StartActivity): Fragment = host(a).childFragmentManager.fragments.last()

    /** Taps a view of the current screen, as the user opens the next one. */
    private fun tap(a: StartActivity, id: Int): Fragment {
        // performClick calls the listener directly, with no touch dispatch. The idle that follows
        // lets the navigation transaction commit, so screen() then returns the newly opened
        // fragment.
        screen(a).requireView().findViewById<View>(id).performClick()
        idle()
        return screen(a)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (web replies arrive on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 1000 rounds with a 10 ms sleep each, roughly ten seconds plus idle time, before
        // the test fails.
        repeat(1000) {
            idle()
            if (done()) return
            // Sleeping off the main looper gives the background threads time to post their
            // results.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Passes each request on to the local server, and its answer (refusals too) back only after [ms]. */
    private fun slowServer(ms: Long): String {
        // Port 0 lets the OS pick a free port, which is read back for the returned URL.
        val slow = ServerSocket(0)
        // Daemon threads keep the endless accept loop from holding the JVM open; the socket is
        // never closed.
        thread(isDaemon = true) {
            while (true) {
                val c = slow.accept()
                // One thread per connection, so requests that overlap are each delayed on their
                // own rather than queued.
                thread(isDaemon = true) {
                    // Only the request line is read: for "GET /x?y=1 HTTP/1.1" the second field,
                    // "/x?y=1", is forwarded with its query string. Headers and body are ignored,
                    // so only the path reaches the server.
                    val path = c.getInputStream().bufferedReader().readLine().split(" ")[1]
                    // The trailing slash of the base URL is dropped because the forwarded path
                    // starts with one.
                    val answer = URL(server.baseUrl().removeSuffix("/") + path).openConnection() as HttpURLConnection
                    // For a status of 400 or above, HttpURLConnection throws on inputStream, so
                    // the error body is read instead; the real status is passed on so refusals
                    // stay refusals.
                    val body = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream).readBytes()
                    // The delay comes after the server has answered and before the relay replies,
                    // so the client waits the full [ms] for every request.
                    Thread.sleep(ms)
                    // The reply is rebuilt with a fixed reason phrase, a JSON content type, the
                    // exact Content-Length and Connection: close, so the client reads exactly the
                    // relayed body.
                    c.getOutputStream().write("HTTP/1.1 ${answer.responseCode} Answer\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
                    c.close()
                }
            }
        }
        // The returned URL ends in a slash, the same form the tests append "refused/" to.
        return "http://127.0.0.1:${slow.localPort}/"
    }

    /**
     * A list with no adapter yet counts as zero rows.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.row(position: Int): View {
        // A fixed 480 by 2000 pixel measure and layout binds view holders for the first rows
        // without waiting for a frame; the !! below fails if [position] is not among the rows that
        // were laid out.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        // Laid out again in its own place at the next frame, so it covers no other view.
        return findViewHolderForAdapterPosition(position)!!.itemView.also { requestLayout() }
    }

    private fun fixAt(lat: Double, lon: Double) {
        // Both permissions are granted before any screen asks for them, and the provider is
        // enabled so a location request can be answered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // simulateLocation makes this the last known location and passes it to any registered
        // listeners; its time is set to now.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    @Test
    fun weatherAtMyLocationThenSearchedCity() {
        fixAt(0.5, 10.0)
        val a = start()
        // The cast fails the test if the card opened a different screen.
        val w = tap(a, R.id.weather) as weather
        // The hidden progress bar marks the forecast as shown.
        waitFor { w.binding.progressBar.visibility == View.GONE }

        // The server's 40 three-hourly items start at the next slot: those whose dt_txt (UTC) is
        // dated today (local date) fill the strip, and items 7, 15, 23, 31, 39 not dated today
        // fill the week.
        val slot = 3 * 3600L
        // This rounds up to the next multiple of 10800 s. For example, now = 1,000,000,000 gives
        // 1,000,000,000 / 10800 = 92592, plus 1 = 92593, times 10800 = 1,000,004,400.
        val first = (Instant.now().epochSecond / slot + 1) * slot
        // Forty slots, three hours apart, span five days.
        val dates = (0 until 40).map { Instant.ofEpochSecond(first + it * slot).atZone(ZoneOffset.UTC).toLocalDate() }
        val today = LocalDate.now()
        assertEquals(dates.count { it == today }, w.binding.todayWeather.count())
        assertEquals(listOf(7, 15, 23, 31, 39).count { dates[it] != today }, w.binding.weekWeather.count())
        assertTrue(w.binding.locationTemp.text.endsWith("\u00B0C"))
        // The first day of the outlook is item 7, named by its weekday.
        val day = w.binding.weekWeather.row(0)
        // Item 7 begins at first + 7 × 10800 s; the value is multiplied by 1000 for Date's
        // milliseconds and formatted in the default locale and zone.
        assertEquals(SimpleDateFormat("EEEE", Locale.getDefault()).format(Date((first + 7 * slot) * 1000)),
            day.findViewById<TextView>(R.id.day_name).text)
        assertTrue(day.findViewById<TextView>(R.id.temp).text.endsWith("\u00B0C"))
        // For example, "27°C" becomes 27. Text that is not an integer followed by the suffix makes
        // toInt throw.
        fun temp() = w.binding.locationTemp.text.toString().removeSuffix("\u00B0C").toInt()
        val nearEquator = temp()

        // Search by city as a user does, by the icon, then by the keyboard's Go; no thread may throw.
        // Reykjavik is geocoded far north, so a colder forecast replaces the first; Cairo's lies between.
        PlaceGeocoder.add("Reykjavik", 64.1, -21.9)
        PlaceGeocoder.add("Cairo", 30.0, 31.2)
        noThreadThrows {
            w.binding.search.setText("Reykjavik")
            // touch() dispatches through the root view, so the tap goes through the same path a
            // finger takes, unlike performClick.
            w.binding.searchIcon.touch()
            // This waits until the shown temperature changes, so a reply with the same value would
            // time out.
            waitFor { temp() != nearEquator }
            val north = temp()
            // The northern city must come out at least 10 degrees colder than the first fix.
            assertTrue(north < nearEquator - 10)
            // The icon must take clicks again once the search has finished.
            assertTrue(w.binding.searchIcon.isClickable)
            w.binding.search.setText("Cairo")
            // onEditorAction with IME_ACTION_GO runs the field's editor-action listener, as the
            // keyboard's Go key does.
            w.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO)
            waitFor { temp() != north }
            assertTrue(temp() > north)
            assertEquals("", w.binding.search.text.toString())
            // A city of spaces only asks for an address.
            w.binding.search.setText("   ")
            w.binding.searchIcon.touch()
            assertEquals("Please Enter Address", ShadowToast.getTextOfLatestToast())
            // About 200 ms of idling with real sleeps, so any background work started by the last
            // search ends inside noThreadThrows and its exceptions are caught there.
            repeat(20) { idle(); Thread.sleep(10) }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h650dp")
    fun searchReplacesAnOutlookWithNoHoursLeftTodayAndAFailedSearchLeavesListsThatScroll() {
        // In a zone where no forecast slot is dated today (all day but 18-21 UTC), only the outlook
        // fills; the screen is tall enough for part of it.
        val zone = TimeZone.getDefault()
        // Example: at 10:00 UTC the zone becomes GMT-18:00, where it is 16:00 of the previous day,
        // so the first slot at 12:00 UTC carries a later date. At 22:00 UTC the zone becomes UTC,
        // and the first slot falls at 00:00 on the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(if (LocalTime.now(ZoneOffset.UTC).hour >= 21) "UTC" else "GMT-18:00"))
        try {
            fixAt(0.5, 10.0)
            val a = start()
            val w = tap(a, R.id.weather) as weather
            waitFor { w.binding.progressBar.visibility == View.GONE }
            // None of items 7, 15, 23, 31 and 39 is dated today here, so all five outlook rows
            // show.
            assertEquals(5, w.binding.weekWeather.count())
            val first = w.binding.locationTemp.text
            PlaceGeocoder.add("Reykjavik", 64.1, -21.9)
            w.binding.search.setText("Reykjavik")
            w.binding.searchIcon.touch()
            waitFor { w.binding.locationTemp.text != first }
            assertEquals(5, w.binding.weekWeather.count())
            // Searched offline: the lists are emptied, and the outlook scrolls with no stale rows.
            System.setProperty(ApiClient.BASE_PROPERTY, "http://127.0.0.1:1/")
            w.binding.search.setText("Reykjavik")
            w.binding.searchIcon.touch()
            waitFor { ShadowToast.getTextOfLatestToast() == "There was problem connecting server" }
            // Scrolling after the lists are emptied makes the list bind again, which a stale row
            // would not survive.
            w.binding.weekWeather.scrollBy(0, 1000)
            idle()
            assertEquals(0, w.binding.weekWeather.count())
        } finally {
            // The default zone and the system property are process-wide, so both are put back even
            // when an assertion fails.
            TimeZone.setDefault(zone)
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun rainShowsTheShowerIcon() {
        // The adapter, built over an empty list, and a weather fragment that was never attached
        // are called directly; the icon codes "10n" and "10d" must both map to _09d.
        assertEquals(R.drawable._09d, HourlyAdapter(emptyList(), app).getCurrentWeatherIcon("10n"))
        assertEquals(R.drawable._09d, weather().getCurrentWeatherIcon("10d"))
    }

    @Test
    fun screensTurnedWhileASlowAnswerIsOnItsWayGetNoReply() {
        fixAt(0.5, 10.0)
        // Every request now passes through the relay and is answered 300 ms late.
        System.setProperty(ApiClient.BASE_PROPERTY, slowServer(300))
        try {
            // The speedcam card opens the picture-of-the-day screen, as
            // pictureOfTheDayShareAndCopy shows, and the weather card opens the forecast.
            for (card in listOf(R.id.speedcam, R.id.weather)) {
                val turned = Robolectric.buildActivity(StartActivity::class.java).setup()
                tap(turned.get(), card)
                // recreate() destroys the activity and builds a new one while the first request is
                // still in flight, so the old fragment's reply arrives after its view is gone.
                turned.recreate()
                // The progress bar is looked up on the rebuilt screen, whose own request goes out
                // after the recreate.
                val again = screen(turned.get()).requireView().findViewById<View>(R.id.progress_bar)
                waitFor { again.visibility == View.GONE }
                // 400 ms is longer than the relay's 300 ms delay, so the old screen's reply has
                // surely arrived before this idle delivers it.
                Thread.sleep(400)
                idle()
            }
            // Neither did the forecast of the weather screen that went fail on its gone activity.
            assertFalse(ShadowToast.showedToast("There was connectivity issue"))
        } finally {
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun kelvinToCelsiusAsTheCodeComputesIt() {
        val hourly = HourlyAdapter(emptyList(), app)
        // 273 is subtracted, then rounded.
        assertEquals("27\u00B0C", hourly.tempConvert(300.15))
        assertEquals("28\u00B0C", hourly.tempConvert(300.5))
        assertEquals("-3\u00B0C", hourly.tempConvert(270.2))
        assertEquals("27\u00B0C", weather().tempConvert(300.15))
    }

    @Test
    fun weatherServerUnreachableShowsTheToast() {
        System.setProperty(ApiClient.BASE_PROPERTY, "http://127.0.0.1:1/")
        try {
            fixAt(10.0, 10.0)
            val a = start()
            tap(a, R.id.weather)
            waitFor { ShadowToast.getTextOfLatestToast() == "There was problem connecting server" }
            // The webcams of a country say so too.
            val iso = tap(start(), R.id.webcam) as IsoCodes
            iso.binding.search.setText("Pakistan")
            iso.binding.isoCodesView.row(0).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "Check your internet " }
            // Refused, slowly, as the user goes back: the toast still shows, with the list gone.
            System.setProperty(ApiClient.BASE_PROPERTY, slowServer(1000) + "refused/")
            // Clearing the earlier toasts makes the wait below see only a toast shown from now on.
            ShadowToast.reset()
            val b = start()
            val again = tap(b, R.id.webcam) as IsoCodes
            again.binding.search.setText("Pakistan")
            again.binding.isoCodesView.row(0).performClick()
            idle()
            // Back is pressed before the slow reply arrives, so the reply lands after the webcam
            // list has left.
            b.onBackPressed()
            // This moves the looper's clock ahead one second, but the relay sleeps in real time,
            // so waitFor still polls for the toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitFor { ShadowToast.getTextOfLatestToast() == "Check your internet " }
            // Going back from the webcam list lands on the ISO code list.
            assertEquals(R.id.isoCodes, host(b).navController.currentDestination!!.id)
        } finally {
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun pictureOfTheDayShareAndCopy() {
        val a = start()
        val apod = tap(a, R.id.speedcam) as Apod
        waitFor { apod.binding.progressBar.visibility == View.GONE }
        assertTrue(apod.binding.Title.text.isNotEmpty())
        assertTrue(apod.binding.description.text.isNotEmpty())
        // The !! fails the test if the loaded model has no URL.
        val url = apod.apodModel.url!!

        apod.binding.share.performClick()
        // Share starts a chooser, and the intent inside it carries the picture's URL as
        // EXTRA_TEXT.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer API levels but still returns the
        // extra.
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT))

        apod.binding.copy.performClick()
        // Copy puts the URL on the clipboard as the first item of the primary clip.
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(url, clip.getItemAt(0).text)
    }

    @Test
    fun epicListOpensTheViewer() {
        val a = start()
        // The tools card opens a second menu, whose speedmeter card opens the EPIC list.
        tap(a, R.id.tools)
        val epic = tap(a, R.id.speedmeter) as Epic
        waitFor { epic.binding.epicRv.count() > 0 }
        epic.binding.epicRv.row(0).performClick()
        idle()
        assertEquals(R.id.imageViewerForEpic, host(a).navController.currentDestination!!.id)
        // The viewer gets the image location as its "address" argument.
        val address = screen(a).requireArguments().getString("address")!!
        assertTrue(address.contains("/EPIC/archive/natural/"))
    }

    @Test
    fun webcamsFromHomeCountryToPlayer() {
        val a = start()
        val iso = tap(a, R.id.webcam) as IsoCodes
        iso.binding.search.setText("Pakistan")
        iso.binding.isoCodesView.row(0).performClick()
        idle()
        val list = screen(a) as WebcamList
        // The row picked for Pakistan passes "PK" to the webcam list.
        assertEquals("PK", list.from)
        waitFor { list.binding.progressBar.visibility == View.GONE }
        assertEquals(1, list.binding.webcamsRv.count())
        // The click goes to the row's card_view, the child that holds the listener, rather than to
        // the row itself.
        list.binding.webcamsRv.row(0).findViewById<View>(R.id.card_view).performClick()
        idle()
        assertEquals(R.id.webcamPlayer, host(a).navController.currentDestination!!.id)
        val web = screen(a).requireView().findViewById<WebView>(R.id.web_view)
        // The player's WebView loads an embed URL with 1030 in its path.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/embed/player/1030/"))
    }

    @Test
    fun countryWithoutWebcamsShowsNoData() {
        val a = start()
        val iso = tap(a, R.id.webcam) as IsoCodes
        iso.binding.search.setText("Iceland")
        iso.binding.isoCodesView.row(0).performClick()
        idle()
        val list = screen(a) as WebcamList
        waitFor { list.binding.progressBar.visibility == View.GONE }
        // An empty webcam reply shows the nodata view once loading ends.
        assertEquals(View.VISIBLE, list.binding.nodata.visibility)
    }

    @Test
    fun isoCodesListAndSearch() {
        val a = start()
        tap(a, R.id.tools)
        val iso = tap(a, R.id.iso_codes) as IsoCodes
        val all = iso.binding.isoCodesView.count()
        // The unfiltered list has 249 rows.
        assertEquals(249, all)
        // The upper-case query still matches its one row.
        iso.binding.search.setText("PAKISTAN")
        assertEquals(1, iso.binding.isoCodesView.count())
        assertEquals("+92", iso.binding.isoCodesView.row(0).findViewById<TextView>(R.id.country_dial_code).text)
        // With no match the whole list shows, as given; a tap here opens nothing.
        iso.binding.search.setText("zzz")
        assertEquals(all, iso.binding.isoCodesView.count())
        // The click on the first row of the unfiltered list opens no screen, so the destination
        // stays put.
        iso.binding.isoCodesView.row(0).performClick()
        idle()
        assertEquals(R.id.isoCodes, host(a).navController.currentDestination!!.id)
    }
}
