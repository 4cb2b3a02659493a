/*
 * Drives the app's three map screens under Robolectric the way a user reaches them. Each test
 * opens a screen through its navigation action from home, then clicks, types and feeds simulated
 * GPS fixes. It checks markers, map centre, zoom, tile source, toasts and the next destination.
 * The @Before method grants location permission, registers two places with PlaceGeocoder and
 * simulates a fix at `here`, all before the activity is built. Results that come back from
 * background threads are waited for with await, which mixes real sleeps with advancing the main
 * looper; everything else only needs idle.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.location.PlaceGeocoder
import app.map.CustomTileSource
import com.example.satellitemap.StartActivity
import com.example.satellitemap.forgetFix
import com.example.satellitemap.noThreadThrows
import com.example.satellitemap.touch
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The map screens as the app reaches them: StartActivity's nav host, with a device fix and a geocoder. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class MapScreensTest {
    /**
     * Rebuilt for each test in start, after the permissions, places and first fix are in place.
     */
    private lateinit var activity: StartActivity
    /**
     * The activity's NavController. open and the destination assertions go through it, so it is
     * what the tests treat as the current screen.
     */
    private lateinit var nav: NavController
    /**
     * The simulated device position, registered with PlaceGeocoder as "Eiffel Tower, Paris". The
     * route, share and address assertions expect these coordinates back.
     */
    private val here = GeoPoint(48.8584, 2.2945)
    /**
     * Registered as "Paris". Searches for that text are expected to land here, not on `here`.
     */
    private val paris = GeoPoint(48.8566, 2.3522)

    @Before
    fun start() {
        // Order matters here: permissions, places and the first fix all exist before
        // buildActivity, so screens that look for a location at creation already find one.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both names are added for the tests to search by. The route and My Location tests also
        // expect the address of `here` to come back as "Eiffel Tower, Paris".
        PlaceGeocoder.add("Eiffel Tower, Paris", here.latitude, here.longitude)
        PlaceGeocoder.add("Paris", paris.latitude, paris.longitude)
        simulate(here)
        // setup() takes the activity through create, start and resume, so the nav host and its
        // home fragment exist for findNavController on the next line.
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
    }

    /**
     * Sends a GPS fix through the shadow LocationManager to the listeners registered at that
     * moment. speed is in metres per second and stays 0 unless given, so the turn-by-turn test
     * passes 10f to get a shown speed.
     */
    private fun simulate(p: GeoPoint, speed: Float = 0f) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // time is the wall clock at the moment of sending, so each fix counts as current.
            latitude = p.latitude; longitude = p.longitude; this.speed = speed; time = System.currentTimeMillis()
        })
    }

    /**
     * Navigates, lets the main looper run the fragment transaction, then returns the nav host's
     * primary fragment, the screen now shown. The !! fail the test if the host or that fragment is
     * missing.
     */
    private fun open(action: Int): Fragment {
        nav.navigate(action)
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Advances the main looper's clock by two seconds and runs every task due in that window, so
     * delayed posts and short map animations finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Waits for work posted from the IO dispatcher back to the main thread. */
    private fun await(what: String, done: () -> Boolean) {
        // Checks up to 250 times. Each miss sleeps 20 ms of real time, so background threads get
        // to run, then advances the looper by two seconds. That gives about 5 s of real waiting
        // before failing with `what` as the message.
        repeat(250) { if (done()) return; Thread.sleep(20); idle() }
        throw AssertionError(what)
    }

    /**
     * Takes the last Marker with that title, so a marker added later under the same title wins. It
     * throws NoSuchElementException when there is none, which fails the test.
     */
    private fun MapView.marker(title: String) = overlays.filterIsInstance<Marker>().last { it.title == title }

    /**
     * Compares latitude and longitude separately, within `within` degrees. The default 1e-4 is
     * tight; recentre checks pass 1e-3 to allow for where the map's animation stops.
     */
    private fun near(expected: GeoPoint, actual: org.osmdroid.api.IGeoPoint, within: Double = 1e-4) {
        assertEquals(expected.latitude, actual.latitude, within)
        assertEquals(expected.longitude, actual.longitude, within)
    }

    @Test
    fun earthMapShowsFixSearchesAddressSwitchesTilesAndRecentres() {
        val map = open(R.id.action_homePage_to_gpsNavigation) as GpsNavigation
        val b = map.binding
        // The fix from start is shown as a "Current Location" marker without any further input.
        near(here, b.mapView.marker("Current Location").position)

        b.searchIcon.performClick()
        // Searching with an empty field only shows this toast.
        assertEquals("Please Enter Address", ShadowToast.getTextOfLatestToast())
        b.search.setText("Paris")
        // Only the search action is sent. The result is checked after one idle, so it is expected
        // on the main looper without await.
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        near(paris, b.mapView.marker("Paris").position)
        near(paris, b.mapView.mapCenter)
        // A found place is shown at zoom 15 exactly, so the tolerance is 0.
        assertEquals(15.0, b.mapView.zoomLevelDouble, 0.0)

        b.layers.performClick()
        assertEquals(View.VISIBLE, b.popup.visibility)
        b.satelliteView.performClick()
        // Choosing a map type closes the layers popup.
        assertEquals(View.GONE, b.popup.visibility)
        await("satellite tiles") { b.mapView.tileProvider.tileSource is CustomTileSource }
        b.layers.performClick()
        b.terrainView.performClick()
        assertEquals(TileSourceFactory.OpenTopo, b.mapView.tileProvider.tileSource)

        b.gps.performClick()
        idle()
        // The gps button recentres on the current fix, `here` rather than the last search, within
        // 1e-3 degrees.
        near(here, b.mapView.mapCenter, 1e-3)
    }

    @Test
    fun earthMapFindsAnAddressBeforeTheFirstFix() {
        // Runs before open, so the screen is created only after forgetFix has run.
        forgetFix()
        val b = (open(R.id.action_homePage_to_gpsNavigation) as GpsNavigation).binding
        b.search.setText("Paris")
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // A search still drops its marker and zooms to 15 even though no current-location marker
        // is checked here.
        near(paris, b.mapView.marker("Paris").position)
        assertEquals(15.0, b.mapView.zoomLevelDouble, 0.0)
    }

    @Test
    fun mapScreensLeftBeforeTheFirstFixStopTheirLocationUpdates() = noThreadThrows {
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        // The same check is repeated for the earth map, route and My Location screens, each opened
        // fresh from home.
        for (screen in listOf(R.id.action_homePage_to_gpsNavigation, R.id.action_homePage_to_mapView, R.id.action_homePage_to_myLocation)) {
            forgetFix()
            open(screen)
            // Listener count while the screen is up: home's plus whatever the screen added.
            val asked = locations.locationUpdateListeners.size
            activity.onBackPressed()
            idle()
            // Home asks for a fix again as it comes back; the screen has given up its updates.
            assertEquals(asked, locations.locationUpdateListeners.size)
            // A fix after leaving goes to whatever listeners are still registered. Any thread
            // failure it causes is caught by the noThreadThrows wrapper around the test.
            simulate(here)
            idle()
        }
    }

    @Test
    fun routeScreenFindsAddressDrawsRouteAndStartsTurnByTurn() {
        val route = open(R.id.action_homePage_to_mapView) as MapViewNavigation
        val b = route.binding
        idle()
        // After one idle the current-location field holds the address registered for `here`.
        assertEquals("Eiffel Tower, Paris", b.etCurrent.text.toString())
        b.startNavigating.performClick()
        assertEquals("Please Enter Destination First", ShadowToast.getTextOfLatestToast())
        b.cardBike.touch()
        assertEquals(View.GONE, b.progressBar.visibility)
        near(here, b.mapView.marker("Current Location").position)

        b.etDest.setText("Paris")
        b.etDest.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The route line is awaited because it arrives from a background thread.
        await("route line") { b.mapView.overlays.any { it is Polyline } }
        // single() requires exactly one line, so a second route must replace the first rather than
        // add to it.
        val line = b.mapView.overlays.filterIsInstance<Polyline>().single()
        near(here, line.actualPoints.first())
        near(paris, line.actualPoints.last())
        b.cardWalk.performClick()
        // Identity (!==) rather than equality tells the new walking line from the driving one.
        // singleOrNull keeps waiting while there are zero lines or two.
        await("walking route") { b.mapView.overlays.filterIsInstance<Polyline>().singleOrNull()?.let { it !== line } == true }

        b.trafficView.performClick()
        // Traffic switches to a MapBox tile source at once, without await.
        assertTrue(b.mapView.tileProvider.tileSource is MapBoxTileSource)

        b.startNavigating.performClick()
        idle()
        assertEquals(R.id.osmNavigationSatelliteMap, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // Arguments are floats, so both sides are converted with toFloat() and compared with no
        // tolerance.
        assertEquals(paris.latitude.toFloat(), args.getFloat("destLat"), 0f)
        assertEquals(here.longitude.toFloat(), args.getFloat("currentLng"), 0f)
    }

    @Test
    fun routeScreenLeftBeforeItsSearchIsAnsweredDoesNotCrash() = noThreadThrows {
        // The screen is opened but not idled further, so no search has started yet.
        val b = (open(R.id.action_homePage_to_mapView) as MapViewNavigation).binding
        b.etDest.setText("Paris")
        // Back, then the search key in the same frame: the place and its route come after the screen has gone.
        activity.onBackPressed()
        // The search is sent through the binding the screen had, after back has been requested, so
        // its result comes back to a screen that is leaving.
        b.etDest.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Ten rounds of running the looper and sleeping 20 ms let background results land. The
        // test fails only through an assertion or a thread error caught by noThreadThrows.
        repeat(10) { idle(); Thread.sleep(20) }
        assertEquals(R.id.homePage, nav.currentDestination!!.id)
    }

    @Test
    fun turnByTurnFollowsFixesToTheDestination() {
        open(R.id.action_homePage_to_mapView)
        // Opens turn-by-turn through the route screen's generated directions: start `here`,
        // destination `paris`, as floats.
        nav.navigate(app.navigation.MapViewNavigationDirections.actionMapViewToOsmNavigationSatelliteMap(
            here.latitude.toFloat(), here.longitude.toFloat(), paris.latitude.toFloat(), paris.longitude.toFloat()))
        idle()
        // Read directly, not through open, because navigation went through the directions object
        // rather than an action id.
        val turn = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as OsmNavigationSatelliteMap
        val b = turn.binding
        await("route") { b.map.overlays.any { it is Polyline } }
        // The straight-line gap is about 0.0577 degrees of longitude at latitude 48.86 (about 4.23
        // km) plus about 0.2 km of latitude, so 4.2 km remains at the start.
        assertEquals("4.2 km", b.remains.text.toString())

        // The midpoint between start and destination, so about half of 4.2 km, "2.1 km", should
        // remain.
        val halfway = GeoPoint((here.latitude + paris.latitude) / 2, (here.longitude + paris.longitude) / 2)
        simulate(halfway, speed = 10f)
        idle()
        // 10 m/s × 3.6 = 36 km/h.
        assertEquals("36 km/h", b.speed.text.toString())
        assertEquals("2.1 km", b.remains.text.toString())
        // 2.1 km at 10 m/s takes 210 s, 3.5 minutes, shown as "4 min".
        assertEquals("4 min", b.remainstime.text.toString())
        b.btnCurrentpoint.performClick()
        idle()
        // The current-point button recentres on the latest fix, the midpoint, not on the starting
        // point.
        near(halfway, b.map.mapCenter, 1e-3)

        b.btnDismiss.performClick()
        idle()
        assertEquals(R.id.mapView, nav.currentDestination!!.id)
    }

    @Test
    fun myLocationShowsAddressSharesItAndOpensNearbyCategories() {
        val my = open(R.id.action_homePage_to_myLocation) as MyLocation
        val b = my.binding
        idle()
        near(here, b.mapView.marker("Current Location").position)
        // The bottom title shows the address registered for `here`.
        assertEquals("Eiffel Tower, Paris", b.bottomTitle.text.toString())

        b.share.performClick()
        // The share button starts an activity instead of showing anything; Robolectric records it,
        // and nextStartedActivity reads it.
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shared.action)
        // The geo URI holds the fix coordinates twice, as the position and as the query.
        assertEquals("geo:48.8584,2.2945?q=48.8584,2.2945", shared.data.toString())

        b.layers.performClick()
        b.defaultView.performClick()
        // The default map type is osmdroid's MAPNIK source.
        assertEquals(TileSourceFactory.MAPNIK, b.mapView.tileProvider.tileSource)

        b.nearbyCard.performClick()
        idle()
        assertEquals(R.id.nearByPlacesCategories, nav.currentDestination!!.id)
    }
}
