package app.location

import android.location.Location

/**
 * Receives each fix of a LocationTracker. The same interface is imported as
 * location.LocationCallback, utils.LocationCallback and app.location.OnLocationListener.
 */
interface LocationCallback {
    fun onLocation(location: Location)
}
