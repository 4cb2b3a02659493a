/*
 * On API 33 and above, execute uses Geocoder's listener API. Below that, it makes the blocking
 * call on a new thread. Both paths end in deliver or fail, which post the outcome through a
 * main-looper Handler. Each call to execute starts an independent lookup that cannot be cancelled.
 */
package app.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import org.osmdroid.util.GeoPoint
import java.util.Locale

/**
 * Looks up the place named by query with android.location.Geocoder and reports its point, or why
 * none was found, on the main thread.
 */
class GeocodeTask(private val context: Context, private val query: String, private val callback: LatLngCallback) {
    private val main = Handler(Looper.getMainLooper())

    fun execute() {
        val geocoder = Geocoder(context, Locale.getDefault())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // At most one result is requested.
            geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = deliver(addresses)
                override fun onError(errorMessage: String?) = fail(errorMessage ?: "Geocoder failed")
            })
        } else {
            // The blocking lookup must stay off the main thread, so each call gets its own thread.
            Thread {
                try {
                    @Suppress("DEPRECATION")
                    deliver(geocoder.getFromLocationName(query, 1) ?: emptyList())
                } catch (e: Exception) {
                    // Lookup errors such as a service IOException become a failure with the
                    // exception's message.
                    fail(e.message ?: "Geocoder failed")
                }
            }.start()
        }
    }

    private fun deliver(addresses: List<Address>) {
        // For example, the query "Xyz" with no match reports "No place found for Xyz".
        if (addresses.isEmpty()) {
            fail("No place found for $query")
        } else {
            // Only the first address is used.
            val point = GeoPoint(addresses[0].latitude, addresses[0].longitude)
            main.post { callback.onSuccessLatLng(point) }
        }
    }

    private fun fail(error: String) {
        main.post { callback.onFailedLatLng(error) }
    }
}
