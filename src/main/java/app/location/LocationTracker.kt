package app.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Starts location updates when built and hands each fix to locationListener on the main thread,
 * always after the constructor has returned; stopLocation() ends them. Without the location
 * permission no fix arrives.
 */
class LocationTracker(targetContext: Context, private val locationListener: LocationCallback) {
    private val client = LocationServices.getFusedLocationProviderClient(targetContext)
    private val listener = LocationListener { locationListener.onLocation(it) }

    init {
        try {
            client.requestLocationUpdates(LocationRequest.Builder(1000L).build(), listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
        }
    }

    fun stopLocation() {
        client.removeLocationUpdates(listener)
    }
}
