/*
 * Runs the satellite map, nearby places and EV station screens in a StartActivity built for each
 * test. Location permissions are granted and a GPS location is simulated before that activity is
 * built, so the screens find a location as they start. A LocalApiServer, started once for the
 * class, answers their requests; tests that point ApiClient.BASE_PROPERTY at a refusing path or a
 * stopped server put it back in finally, and the class teardown clears the property. Screens are
 * reached by clicking views of the primary navigation fragment, markers are read from the
 * MapView's overlays and tapped through their stored click listener, and replies are awaited by
 * polling the main looper.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.location.ApiClient
import app.location.PlaceGeocoder
import app.map.TileSources
import app.navigation.OsmNavigationSatelliteMapArgs
import com.example.satellitemap.StartActivity
import com.example.satellitemap.forgetFix
import com.example.satellitemap.noThreadThrows
import com.example.satellitemap.touch
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import webapi.LocalApiServer

/** Satellites, nearby places and EV stations from the local web server, reached as the app reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class MapPlacesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow is kept so tests can simulate locations later and count the registered location
     * listeners.
     */
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * The same location is simulated at start, set again as the last known location in
     * evMapTypesThenBackHome, and sent once more in evSearchBeforeAFixThenBackAsTheFixComes.
     */
    private val fix = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 51.5074; longitude = -0.1278; time = System.currentTimeMillis()
    }

    /**
     * Properties and init blocks run in the order they are declared, so the permissions and the
     * location are in place before the activity below is built.
     */
    init {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locations.simulateLocation(fix)
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * init steps.
     */
    private val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After
    fun tearDown() = PlaceGeocoder.reset()

    /**
     * The view comes from the current primary navigation fragment; the type argument is not
     * checked, so a wrong T fails with ClassCastException where the view is used.
     */
    private fun <T : View> view(id: Int): T =
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun at() = host.navController.currentDestination!!.id

    /** Lets the replies of the local server arrive. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // 250 rounds with a 20 ms sleep each, about five seconds, before the test fails.
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Only Marker overlays count; other overlays on the map are skipped.
     */
    private fun markers() = view<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>()

    /**
     * Both coordinates must lie within 1e-4 degrees; when several markers match, the one added
     * last is returned.
     */
    private fun markerAt(lat: Double, lng: Double) =
        markers().lastOrNull { Math.abs(it.position.latitude - lat) < 1e-4 && Math.abs(it.position.longitude - lng) < 1e-4 }

    private fun tap(marker: Marker) {
        // Reflection reads osmdroid's private listener field and calls the listener with the map
        // view, with no hit test on the screen. A missing field throws NoSuchFieldException, and a
        // marker with no listener set fails the cast.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        (listener.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, view(R.id.mapView))
        idle()
    }

    /** Taps row [position] of a list the way the user does. */
    private fun pick(list: RecyclerView, position: Int) {
        // Scrolling first binds the row's view holder, so the !! below finds it even for rows that
        // start off screen.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun satellitesOfTheStartCategoryThenOfAPickedOne() {
        click(R.id.cardSatellite)
        assertEquals(R.id.sattelliteMap, at())
        // The screen's first category yields four markers.
        waitFor("amateur radio satellites") { markers().size == 4 }
        assertTrue(markers().any {
            // The snippet must match this text exactly, line breaks and spacing included.
            it.snippet.startsWith("Category: Amateur radio\nSatellite ID: 25544\nSatellite Name: SPACE STATION\n Height: 418.2 m")
        })

        click(R.id.search_icon)
        // Category names come from the activity in list order, so indexOf gives each category's
        // row.
        val names = activity.mSatelliteCategory().map { it.name }
        pick(view(R.id.categories_view), names.indexOf("Starlink"))
        assertEquals("Starlink", view<TextView>(R.id.search).text.toString())
        waitFor("starlink satellites") { markers().size == 1 }
        assertTrue(markers()[0].snippet.contains("STARLINK-1007"))
        // Picking a category hides the list again.
        assertEquals(View.GONE, view<View>(R.id.categories_view).visibility)

        // A category with none above: the answer is empty, and the last category's markers go.
        click(R.id.search_icon)
        // Tselina yields an empty reply, so the Starlink marker must be removed, not kept.
        pick(view(R.id.categories_view), names.indexOf("Tselina"))
        waitFor("no satellites") { markers().isEmpty() }
    }

    @Test
    fun satelliteRequestRefusedByTheServerShowsToast() {
        // Every request goes to the server's "refused/" path.
        System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl() + "refused/")
        try {
            click(R.id.cardSatellite)
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Check your internet " }
            // A category picked as the user goes back: its refusal comes once the screen is gone.
            ShadowToast.reset()
            click(R.id.search_icon)
            // The row is taken before the screen leaves, so it can still be clicked after back is
            // pressed; performClick runs its listener whether or not the row is attached.
            val row = view<RecyclerView>(R.id.categories_view).findViewHolderForAdapterPosition(0)!!.itemView
            view<View>(R.id.back_button).performClick()
            row.performClick()
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Check your internet " }
            // Back from the satellite map leads home, and the late toast does not change that.
            assertEquals(R.id.homePage, at())
        } finally {
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    private fun openRestaurants() {
        // The path goes home, then my location, then the nearby categories, and row 2 opens the
        // nearby places screen.
        click(R.id.cardMyLoc)
        assertEquals(R.id.myLocation, at())
        click(R.id.nearbyCard)
        assertEquals(R.id.nearByPlacesCategories, at())
        val list = view<RecyclerView>(R.id.catRecycler)
        assertEquals(10, list.adapter!!.itemCount)
        pick(list, 2)
        assertEquals(R.id.nearByPlaces, at())
    }

    @Test
    fun nearbyRestaurantsThenTheTappedOneAndNavigate() {
        openRestaurants()
        // The current-location marker and the two restaurants within 20 km.
        waitFor("restaurants") { markers().size == 3 }
        // Index 0 holds the current-location marker, so index 1 is the first restaurant.
        tap(markers()[1])
        assertEquals(View.VISIBLE, view<View>(R.id.card).visibility)
        assertEquals("The Ivy", view<TextView>(R.id.bottomTitle).text.toString())
        assertEquals("1-5 West St", view<TextView>(R.id.bottomDes).text.toString())
        click(R.id.navigate)
        assertEquals(R.id.osmNavigationSatelliteMap, at())
    }

    @Test
    fun nearbyScreensLeftBeforeAFixKeepNoLocationRequest() {
        openRestaurants()
        // With no fix yet: back to the categories, restaurants again, and back.
        forgetFix()
        click(R.id.back_button)
        pick(view(R.id.catRecycler), 2)
        assertEquals(R.id.nearByPlaces, at())
        click(R.id.back_button)
        assertEquals(R.id.nearByPlacesCategories, at())
        // Only the categories' own request waits.
        assertEquals(1, locations.locationUpdateListeners.size)
    }

    @Test
    fun nearbyRequestThatFailsShowsToast() {
        // Starting on a free port and stopping at once leaves a base URL with nothing listening,
        // so every request fails to connect.
        val closed = LocalApiServer.start(0)
        closed.stop()
        System.setProperty(ApiClient.BASE_PROPERTY, closed.baseUrl())
        try {
            openRestaurants()
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Failed:There was some issue in server" }
        } finally {
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun evStationsNearMeThenNearTwoAddressesAndNavigateToOne() {
        click(R.id.evStation)
        assertEquals(R.id.evStation, at())
        // Current location, then one marker per station within 100 km.
        waitFor("stations") { markers().size == 6 }
        // Index 1 is the first station after the current-location marker.
        tap(markers()[1])
        assertEquals(View.VISIBLE, view<View>(R.id.nearLocationInfo).visibility)
        assertEquals("Pod Point Charing Cross", view<TextView>(R.id.addressNearMe).text.toString())
        // The distance text keeps its fixed prefix and spacing and three decimals.
        assertEquals("Distance:    0.131 km", view<TextView>(R.id.distanceNearMe).text.toString())

        // Two addresses in turn, each by a touch on the search icon: the place and its stations join the map.
        PlaceGeocoder.add("Islamabad", 33.6844, 73.0479)
        PlaceGeocoder.add("Reading", 51.4543, -0.9781)
        val search = view<EditText>(R.id.search)
        search.setText("Islamabad")
        view<View>(R.id.search_icon).touch()
        // 6 markers plus the Islamabad place marker and its two stations give 9.
        waitFor("stations near Islamabad") { markers().size == 9 }
        assertTrue(markers().any { it.title == "Islamabad" } && markerAt(33.7084, 73.0489) != null && markerAt(33.7204, 73.0579) != null)
        search.setText("Reading")
        view<View>(R.id.search_icon).touch()
        // 9 plus the Reading place marker and its five stations give 15.
        waitFor("stations near Reading") { markers().size == 15 }
        assertTrue(markers().any { it.title == "Reading" })

        // Navigate, touched where it shows on the screen, leads to the tapped station.
        tap(markerAt(51.4574, -1.2278)!!)
        // touch() dispatches through the root view, so the view on top at that point on the screen
        // takes the touch.
        view<View>(R.id.navigationNearCard).touch()
        assertEquals(R.id.osmNavigationSatelliteMap, at())
        // The Safe Args class reads the destination from the navigation fragment's bundle; its
        // coordinates are floats, compared within 1e-4.
        val args = OsmNavigationSatelliteMapArgs.fromBundle(host.childFragmentManager.primaryNavigationFragment!!.requireArguments())
        assertEquals(51.4574f, args.destLat, 1e-4f)
        assertEquals(-1.2278f, args.destLng, 1e-4f)
    }


    @Test
    fun evMapTypesThenBackHome() {
        click(R.id.evStation)
        // The layers button shows the popup, and satellite_view then switches the tile source and
        // hides the popup.
        click(R.id.layers)
        assertEquals(View.VISIBLE, view<View>(R.id.popup).visibility)
        click(R.id.satellite_view)
        assertEquals(TileSources.SATELLITE, view<MapView>(R.id.mapView).tileProvider.tileSource)
        assertEquals(View.GONE, view<View>(R.id.popup).visibility)
        // With no fix yet, recentre twice, then back: no location request stays (home's own ends with
        // the fix the phone knows by then).
        forgetFix()
        // Each recentre tap, made with no last known location, can leave a pending location
        // request.
        click(R.id.gps)
        click(R.id.gps)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        click(R.id.back_button)
        assertEquals(R.id.homePage, at())
        // No location listener may remain once the user is back home.
        assertEquals(0, locations.locationUpdateListeners.size)
    }

    @Test
    fun evSearchBeforeAFixThenBackAsTheFixComes() {
        forgetFix()
        click(R.id.evStation)
        PlaceGeocoder.add("Reading", 51.4543, -0.9781)
        view<EditText>(R.id.search).setText("Reading")
        view<View>(R.id.search_icon).touch()
        // With no current-location marker, 6 is the Reading place marker plus its five stations.
        waitFor("stations near Reading") { markers().size == 6 && markers().any { it.title == "Reading" } }
        // The fix comes as the user goes back: its stations come once the screen is gone.
        noThreadThrows {
            // The location is delivered while the EV screen is still up; the back press follows at
            // once.
            locations.simulateLocation(fix)
            click(R.id.back_button)
            assertEquals(R.id.homePage, at())
            // About 500 ms of idling with real sleeps, so replies started by that location arrive
            // inside noThreadThrows and any exception on a thread is caught.
            repeat(25) { idle(); Thread.sleep(20) }
        }
    }

    companion object {
        lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun start() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            // The property is cleared once the class is done, so later classes no longer see this
            // server's URL.
            System.clearProperty(ApiClient.BASE_PROPERTY)
        }
    }
}
