package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [PlaceGeocoder::class])
class LocationLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = PlaceGeocoder.reset()

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    }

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

        val (none, noneError) = geocode("Nowhere")
        assertNull(none)
        assertEquals("No place found for Nowhere", noneError)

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
        ReverseGeocodeTask(context, GeoPoint(48.8584, 2.2945), callback).execute()
        ReverseGeocodeTask(context, GeoPoint(10.0, 10.0), callback).execute()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Eiffel Tower, Paris", "failed"), results)
    }

    @Test
    fun trackerDeliversFixesAfterConstructionUntilStopped() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fixes = mutableListOf<Location>()
        shadowOf(manager).simulateLocation(fix(1.0, 2.0))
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
        shadowOf(manager).simulateLocation(fix(3.0, 4.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
    }
}
