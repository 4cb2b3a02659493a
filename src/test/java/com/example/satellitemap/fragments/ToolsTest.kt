/*
 * Drives the app's tool screens under Robolectric, reached from StartActivity's home as a user
 * reaches them. Input comes as a device would send it: accelerometer and magnetometer events
 * through the shadow SensorManager, GPS fixes through the shadow LocationManager, and map taps
 * through the area calculator's tap receiver. Each test calls start first, which sets the
 * permission state, builds the activity and clicks one home card. view, text, click and at then
 * work on the nav host's current screen. Animations are set to finish at once before each test,
 * and PlaceGeocoder is reset after each one because several tests add places to it.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog
import app.location.PlaceGeocoder
import app.map.CustomTileSource
import com.example.satellitemap.StartActivity
import com.example.satellitemap.forgetFix
import com.github.anastr.speedviewlib.SpeedView
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The tools, reached from the app's start, fed as a device feeds them (sensors, fixes, map taps). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class], instrumentedPackages = ["com.example.satellitemap.fragments.SpeedMeter"])
class ToolsTest {
    /**
     * Fields start before any test method runs, so the two sensors exist in the shadow
     * SensorManager before any screen registers for them.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Created and added at construction, so a tool that looks up these sensor types finds them.
     */
    private val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
    /**
     * Set by start; every test must call start before view, click or at.
     */
    private lateinit var activity: StartActivity
    private lateinit var host: NavHostFragment

    @Before
    fun endAnimationsAtOnce() = ValueAnimator.setDurationScale(0f)

    @After
    fun tearDown() = PlaceGeocoder.reset()

    /**
     * Each call makes a new shadow sensor of that type and registers it with the shadow
     * SensorManager.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { shadowOf(sensors).addSensor(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Home, then the home card that leads to the tool. */
    private fun start(card: Int = R.id.tools, granted: Boolean = true) {
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both location permissions are granted or denied together before the activity is built,
        // so home sees that state from its first request.
        if (granted) shadowOf(app).grantPermissions(*location) else shadowOf(app).denyPermissions(*location)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Passing R.id.homePage stays on home. Any other id is clicked on the home screen.
        if (card != R.id.homePage) click(card)
    }

    private fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = current().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun at() = host.navController.currentDestination!!.id

    private fun send(sensor: Sensor, vararg values: Float) {
        // Delivers one event to every registered listener for that sensor, with a fixed timestamp
        // of 1, then runs the main looper so the screen updates.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build())
        idle()
    }

    /**
     * Sends a GPS fix stamped with the current wall clock and elapsed realtime. more can set
     * altitude or speed.
     */
    private fun fix(lat: Double, lng: Double, more: Location.() -> Unit = {}) {
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Without a `more` that sets speed, the fix has no speed at all; the speedometer test
            // relies on this for a fix that must change nothing.
            more()
        })
        idle()
    }

    @Test
    fun toolTilesGoWhereTheirActionsPoint() {
        start()
        assertEquals(R.id.tools2, at())
        // Each tile on the tools screen must reach its own destination; popBackStack returns to
        // tools before the next tile.
        for ((tile, screen) in listOf(
            R.id.compass to R.id.compassTool,
            R.id.altitude_finder to R.id.altitudeFinder,
            R.id.area_calculator to R.id.areaCalculator,
            R.id.digital_level to R.id.digitalLevel,
            R.id.magnetic_field_detector to R.id.magneticFieldDetecter,
            R.id.currency_converter to R.id.currencyConverter,
            R.id.heat_map to R.id.heatMap,
            R.id.iso_codes to R.id.isoCodes,
            R.id.speedmeter to R.id.epic2,
        )) {
            click(tile)
            assertEquals(screen, at())
            host.navController.popBackStack()
            idle()
        }
    }

    /** Answers the permission dialog that is up, as the user would. */
    private fun answerPermissionDialog(grant: Boolean): List<String> {
        // Robolectric shows the system permission request as a started activity for result; its
        // intent names the permissions asked.
        val dialog = shadowOf(activity).nextStartedActivityForResult
        val asked = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Permissions are granted in the shadow app before the result arrives, so a check made on
        // receiving the result already sees them.
        if (grant) shadowOf(app).grantPermissions(*asked)
        // The result carries one GRANTED or DENIED entry for each permission asked, in the same
        // order.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) {
                if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }))
        idle()
        // The permissions that were asked are returned so the caller can check what the app
        // requested.
        return asked.toList()
    }

    @Test
    fun altitudeTileAsksForLocationPermissionFirst() {
        // Starting with permission denied makes home raise its own request, which must be answered
        // before the tool tile is tried.
        start(card = R.id.homePage, granted = false)
        // Home asked first; the user said no.
        answerPermissionDialog(grant = false)
        click(R.id.tools)
        click(R.id.altitude_finder)
        // Until permission is answered the screen stays on tools.
        assertEquals(R.id.tools2, at())
        // Refused: the tool stays closed and the app says why.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in answerPermissionDialog(grant = false))
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        // The refusal is an AppCompat AlertDialog; its title view is found by AppCompat's own
        // alertTitle id.
        assertEquals("Permission Not Granted", refusal.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        refusal.dismiss()
        assertEquals(R.id.tools2, at())
        // Asked again and granted: on to the tool.
        click(R.id.altitude_finder)
        answerPermissionDialog(grant = true)
        // Only after the grant does navigation reach the altitude finder.
        assertEquals(R.id.altitudeFinder, at())
    }

    @Test
    fun toolsLeftBeforeTheFirstFixNoLongerFollowIt() {
        start()
        // Each tool starts after forgetFix and is left at once, before any fix arrives.
        for (tile in listOf(R.id.altitude_finder, R.id.compass, R.id.area_calculator)) {
            forgetFix()
            click(tile)
            host.navController.popBackStack()
            idle()
            // The fix after leaving reaches no tool: nothing asks the gone screen for its activity.
            fix(45.9237, 6.8694)
            // Zero listeners means both home and the tool have stopped asking for updates by the
            // time the fix arrives.
            assertEquals(0, shadowOf(locations).locationUpdateListeners.size)
        }
    }

    @Test
    fun compassTurnsToTheAzimuthAndShowsTheFirstFixWithItsAddress() {
        // The place is added with the exact coordinates of the fix below, so the shown address can
        // be checked.
        PlaceGeocoder.add("Champ de Mars, Paris", 48.8583701, 2.2944813)
        start()
        click(R.id.compass)
        val compass = current() as CompassTool
        // Lying flat with magnetic north to its left: facing east.
        send(accelerometer, 0f, 0f, 9.81f)
        send(magnetometer, -22f, 0f, -42f)
        // Both the text and the currentAzimuth field must show 90 degrees, within half a degree.
        assertEquals("90° E", text(R.id.level))
        assertEquals(90f, compass.currentAzimuth, 0.5f)
        fix(48.8583701, 2.2944813)
        // Coordinates are shown as the plain decimal digits of the fix.
        assertEquals("48.8583701", text(R.id.location_lat))
        assertEquals("2.2944813", text(R.id.location_lng))
        assertEquals("Champ de Mars, Paris", text(R.id.location_address))
    }

    @Test
    fun levelBubbleFollowsPitchAndRoll() {
        start()
        click(R.id.digital_level)
        val level = (current() as DigitalLevel).binding.levelView
        // Top edge raised by 30 degrees: pitch -30, roll 0, a tenth of each on the level.
        send(accelerometer, 0f, 9.81f * 0.5f, 9.81f * 0.8660254f)
        send(magnetometer, 0f, 22f, -42f)
        // The level's x offset carries the pitch scaled by a tenth, -30 → -3.0, and y the roll, 0
        // → 0.
        assertEquals(-3.0f, level.x, 0.01f)
        assertEquals(0.0f, level.y, 0.01f)
    }

    @Test
    fun magneticFieldStrengthOnTheGaugeAndInText() {
        start()
        click(R.id.magnetic_field_detector)
        // The strength is the vector's length: √(30² + 40²) = 50.
        send(magnetometer, 30f, 40f, 0f)
        assertEquals("50.000 \u03bcT", text(R.id.magnetic_field_detector_view))
        assertEquals(50f, view<SpeedView>(R.id.pin_view).speed, 0.001f)
    }

    @Test
    fun altitudeInMetresAndFeetFromTheFixWithCoordinatesAndAddress() {
        PlaceGeocoder.add("Chamonix", 45.9237, 6.8694)
        start()
        // A location already stored on the activity is shown as soon as the tool opens: 1000.4 is
        // shown as "1000 mtr".
        activity.clocation = Location("cached").apply { altitude = 1000.4 }
        click(R.id.altitude_finder)
        assertEquals("1000 mtr", text(R.id.altitude_finder_text))
        // A new fix with altitude 500 replaces the stored value and brings coordinates and
        // address.
        fix(45.9237, 6.8694) { altitude = 500.0 }
        assertEquals("45.9237", text(R.id.location_lat))
        assertEquals("6.8694", text(R.id.location_lng))
        assertEquals("Chamonix", text(R.id.location_address))
        click(R.id.feet)
        // 500 / 0.305, as the code converts.
        assertEquals("1639 ft.", text(R.id.altitude_finder_text))
        click(R.id.meter)
        // Switching back to metres shows the fix's 500 again, not the earlier cached 1000.
        assertEquals("500 mtr", text(R.id.altitude_finder_text))
    }

    @Test
    fun areaOfTappedPolygonSearchMapTypesRecentreAndReset() {
        PlaceGeocoder.add("Chamonix", 45.9237, 6.8694)
        start()
        click(R.id.area_calculator)
        val area = current() as AreaCalculator
        val map = area.binding.mapView
        // No tile downloads during the test; only the overlays and map state are checked.
        map.setUseDataConnection(false)
        fix(0.0, 20.0)
        // A 100 m square on the equator: 10000 m².
        val d = 100 / (6371000.0 * 2 * Math.PI / 360)
        // Three corners make a right triangle, half the square: 5000 m².
        for (p in listOf(GeoPoint(0.0, 20.0), GeoPoint(0.0, 20.0 + d), GeoPoint(d, 20.0 + d))) {
            area.mReceive.singleTapConfirmedHelper(p)
        }
        assertEquals("5000m2", text(R.id.distance_view))
        // The fourth corner closes the square, so the area doubles to 10000 m².
        area.mReceive.singleTapConfirmedHelper(GeoPoint(d, 20.0))
        assertEquals("10000m2", text(R.id.distance_view))
        assertTrue(map.overlays.any { it is Polyline })

        // Only the search action (or Enter) searches; another keyboard action, which carries no key event, does nothing.
        view<TextView>(R.id.search).onEditorAction(EditorInfo.IME_ACTION_DONE)
        click(R.id.search_icon)
        assertEquals("Please Enter Address", ShadowToast.getTextOfLatestToast())
        // With animations at their normal durations, the search ends on the place, not on the fix.
        ValueAnimator.setDurationScale(1f)
        view<TextView>(R.id.search).text = "Chamonix"
        click(R.id.search_icon)
        // Three seconds of looper time lets a full-length map animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(45.9237, map.mapCenter.latitude, 1e-3)
        assertEquals(6.8694, map.mapCenter.longitude, 1e-3)
        assertEquals(15.0, map.zoomLevelDouble, 1e-6)
        // After the search the area reads 0 again.
        assertEquals("0m2", text(R.id.distance_view))

        click(R.id.layers)
        assertEquals(View.VISIBLE, view<View>(R.id.popup).visibility)
        click(R.id.terrain_view)
        assertEquals(TileSourceFactory.OpenTopo, map.tileProvider.tileSource)
        assertEquals(View.GONE, view<View>(R.id.popup).visibility)
        click(R.id.layers)
        click(R.id.default_view)
        assertEquals(TileSourceFactory.MAPNIK, map.tileProvider.tileSource)
        click(R.id.layers)
        click(R.id.satellite_view)
        // The satellite source is built off the main thread, then set on it.
        repeat(100) { if (map.tileProvider.tileSource !is CustomTileSource) { Thread.sleep(20); idle() } }
        assertTrue(map.tileProvider.tileSource is CustomTileSource)

        click(R.id.gps)
        idle()
        // The gps button recentres on the fix at longitude 20, away from the searched place.
        assertEquals(20.0, map.mapCenter.longitude, 1e-3)

        area.mReceive.singleTapConfirmedHelper(GeoPoint(0.0, 20.0))
        area.mReceive.singleTapConfirmedHelper(GeoPoint(0.0, 20.0 + d))
        // Two taps are placed, then clear_polygon removes every line and resets the area to 0.
        click(R.id.clear_polygon)
        assertEquals("0m2", text(R.id.distance_view))
        assertTrue(map.overlays.none { it is Polyline })
    }

    @Test
    fun speedometerTimesAndMeasuresTheTripFromTheFixes() {
        // The home card with id nearbyPlaces is the one that leads to the speedMeter destination.
        start(card = R.id.nearbyPlaces)
        assertEquals(R.id.speedMeter, at())
        click(R.id.start_button)
        assertEquals("Stop", text(R.id.play_text))
        // Right after start the duration already reads one second.
        assertEquals("00:00:01", text(R.id.duration_value))
        // The first fix only sets where the trip starts.
        fix(0.0, 0.0) { speed = 0f }
        assertEquals("0.000", text(R.id.distance_value))
        // Sixty seconds of looper time advance the trip clock from 00:00:01 to 00:01:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("00:01:01", text(R.id.duration_value))
        // 1113 m in a minute: 66.780 km/h.
        fix(0.0, 0.01) { speed = 18.5f }
        assertEquals("1.113", text(R.id.distance_value))
        assertEquals(66.78, text(R.id.speed_text).toDouble(), 0.05)
        val max = text(R.id.max_value)
        assertEquals(66.78, max.toDouble(), 0.05)
        assertEquals(18.5f, view<SpeedView>(R.id.pin_view).speed, 0.001f)
        // Slower next minute: the distance grows, the max stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // Another 0.005 degrees adds about 557 m, a total of 1.670 km, and 557 m / 60 s × 3.6 ≈
        // 33.4 km/h.
        fix(0.0, 0.015) { speed = 9f }
        assertEquals("1.670", text(R.id.distance_value))
        assertEquals(33.42, text(R.id.speed_text).toDouble(), 0.05)
        assertEquals(max, text(R.id.max_value))
        // A fix without speed changes nothing; neither does one after the pause.
        fix(0.0, 0.02)
        click(R.id.start_button)
        assertEquals("Start", text(R.id.play_text))
        // While paused, this fix leaves the distance unchanged, and the clock stays at 00:02:01
        // through the next 5 s.
        fix(0.0, 0.03) { speed = 9f }
        assertEquals("1.670", text(R.id.distance_value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("00:02:01", text(R.id.duration_value))
        // Start again: the new request replaces the first, so each fix counts once, and the speed
        // is that of the next two fixes, 278 m in 20 s: 50.04 km/h.
        click(R.id.start_button)
        fix(0.0, 0.04) { speed = 13f }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // 0.0025 degrees ≈ 278 m in the 20 s between these two fixes: 278 / 20 × 3.6 ≈ 50.04 km/h.
        fix(0.0, 0.0425) { speed = 14f }
        assertEquals(50.04, text(R.id.speed_text).toDouble(), 0.1)
        // One listener after restarting means the earlier request was replaced, not added to.
        assertEquals(1, shadowOf(locations).locationUpdateListeners.size)

        click(R.id.digital)
        // The digital option gives the gauge a text typeface.
        assertNotNull(view<SpeedView>(R.id.pin_view).textTypeface)
    }
}
