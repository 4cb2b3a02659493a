package app.location

import org.osmdroid.util.GeoPoint

/** Result of a GeocodeTask, on the main thread. */
interface LatLngCallback {
    fun onSuccessLatLng(latLng: GeoPoint?)
    fun onFailedLatLng(error: String)
}
