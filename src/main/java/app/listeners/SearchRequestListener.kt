package app.listeners

import app.geo.LatLng

//Search Listener passing latlng for a selected place
interface SearchRequestListener {

    /**
     * Takes app.geo.LatLng, unlike LocationFetchListener, which passes an Android Location.
     */
    fun search(latLng: LatLng)

}
