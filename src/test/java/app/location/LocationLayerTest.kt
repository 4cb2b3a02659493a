/*
 * Robolectric tests of the location layer. They cover forward and reverse geocoding answered by
 * the PlaceGeocoder shadow, and LocationTracker and LocationHelper fed by the shadow
 * LocationManager. They also cover the offline and location-off dialogs. Results arrive as work
 * posted to the main looper, so each test idles it before asserting, and PlaceGeocoder's static
 * places and error are reset after every test.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.listeners.LocationFetchListener
import com.google.android.gms.location.LocationServices
import com.liveearth.satellite.gps.navigation.maps.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application is configured, so the app's own Application class is not created for these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PlaceGeocoder::class])
class LocationLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = PlaceGeocoder.reset()

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    }

    /**
     * Runs one GeocodeTask and checks that neither callback fired during execute. It then idles
     * the main looper and returns the point or the error text.
     */
    private fun geocode(query: String): Pair<GeoPoint?, String?> {
        var point: GeoPoint? = null
        var error: String? = null
        GeocodeTask(context, query, object : LatLngCallback {
            override fun onSuccessLatLng(latLng: GeoPoint?) { point = latLng }
            override fun onFailedLatLng(error2: String) { error = error2 }
        }).execute()
        assertNull("result must come later, on the main thread", point ?: error)
        shadowOf(Looper.getMainLooper()).idle()
        return point to error
    }

    @Test
    fun geocodeFindsPlaceReportsNoResultAndFailure() {
        PlaceGeocoder.add("Paris", 48.8566, 2.3522)
        val (point, _) = geocode("Paris")
        assertEquals(48.8566, point!!.latitude, 1e-9)
        assertEquals(2.3522, point.longitude, 1e-9)

        // An empty address list counts as a failure, and the message names the query.
        val (none, noneError) = geocode("Nowhere")
        assertNull(none)
        assertEquals("No place found for Nowhere", noneError)

        // With error set, the geocoder's onError text reaches the failure callback unchanged.
        PlaceGeocoder.error = "service not available"
        assertEquals("service not available", geocode("Paris").second)
    }

    @Test
    fun reverseGeocodeGivesFirstAddressLineOrFailure() {
        PlaceGeocoder.add("Eiffel Tower, Paris", 48.8584, 2.2945)
        val results = mutableListOf<String?>()
        val callback = object : ReverseGeocodeTask.ReverseGeocodeCallback {
            override fun onSuccessLocationFetched(address: String?) { results.add(address) }
            override fun onFailedLocationFetched() { results.add("failed") }
        }
        // Both tasks start before a single idle, and the list order shows their callbacks arrive
        // in start order. The point 10, 10 lies more than 1e-3 degrees from the only place, so it
        // fails.
        ReverseGeocodeTask(context, GeoPoint(48.8584, 2.2945), callback).execute()
        ReverseGeocodeTask(context, GeoPoint(10.0, 10.0), callback).execute()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Eiffel Tower, Paris", "failed"), results)
    }

    @Test
    fun trackerDeliversFixesAfterConstructionUntilStopped() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fixes = mutableListOf<Location>()
        // Simulated before the tracker exists, so this fix is already known when the tracker is
        // built; it still reaches the callback only after the looper is idled.
        shadowOf(manager).simulateLocation(fix(1.0, 2.0))
        // lateinit lets the callback stop the tracker it belongs to after the first fix.
        lateinit var tracker: LocationTracker
        tracker = LocationTracker(context, object : LocationCallback {
            override fun onLocation(location: Location) {
                fixes.add(location)
                tracker.stopLocation()
            }
        })
        assertEquals(0, fixes.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.0, fixes.single().latitude, 0.0)
        // The tracker was stopped in the first callback, so this later fix is not delivered.
        shadowOf(manager).simulateLocation(fix(3.0, 4.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
    }

    @Test
    fun lastLocationHandsOnOneFix() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fixes = mutableListOf<Location?>()
        LocationHelper.getLastLocation(context, LocationServices.getFusedLocationProviderClient(context),
            object : LocationFetchListener {
                override fun onLocationFetched(location: Location?) { fixes.add(location) }
            })
        // The request is made before any fix exists, and of the two fixes that follow only the
        // first, with longitude 6.0, is handed on.
        shadowOf(manager).simulateLocation(fix(5.0, 6.0))
        shadowOf(manager).simulateLocation(fix(7.0, 8.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6.0, fixes.single()!!.longitude, 0.0)
    }

    @Test
    fun offlineDialogChecksAgainAndLocationOffOffersSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Online by default, so the check returns true and shows no dialog.
        assertTrue(NetworkUtils.checkInternet(activity))
        assertNull(ShadowDialog.getLatestDialog())
        network.setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.checkInternet(activity))
        // Offline, the check returns false and shows a dialog. okText dismisses it and, still
        // offline, a new one appears, while cancelBtnd just closes it.
        val offline = ShadowDialog.getLatestDialog()
        offline.findViewById<View>(R.id.okText).performClick()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(!offline.isShowing && again !== offline && again.isShowing)
        again.findViewById<View>(R.id.cancelBtnd).performClick()
        assertFalse(again.isShowing)

        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        // With both providers off, locationChecker shows an AlertDialog whose positive button
        // opens the location source settings.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        LocationHelper.locationChecker(activity)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
