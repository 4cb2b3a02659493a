package app.listeners

import org.osmdroid.util.GeoPoint

//Search Listener passing latlng for a selected place
interface SearchRequestListener {

    /**
     * Takes a GeoPoint, unlike LocationFetchListener, which passes an Android Location.
     */
    fun search(latLng: GeoPoint)

}
