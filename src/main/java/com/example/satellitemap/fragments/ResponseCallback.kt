package com.example.satellitemap.fragments

import android.view.View
import android.widget.Toast
import app.geo.EvChargingStation
import app.geo.EvResult
import app.location.MapUtils
import app.navigation.EvStationTokenListener
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that turns a station search response into markers on the given fragment's map.
 */
class ResponseCallback(
    private val station: EvStation
) : Callback<EvChargingStation> {
    override fun onResponse(call: Call<EvChargingStation>, response: Response<EvChargingStation>) {
        val responseData = response.body()
        // A response without a body, or one that comes once the view is gone, leaves the map and
        // listData unchanged.
        if (responseData != null && station.view != null) {


            station.responseData = responseData
            station.listData.addAll(station.responseData.results)
            for (result in station.responseData.results) {

                // one marker per returned station, the map zooms to each in turn
                val point = GeoPoint(
                    result.geocodes?.main?.latitude!!,
                    result.geocodes?.main?.longitude!!
                )



                // addMarkerEvStations adds a new marker for this station. The map ends zoomed on
                // the last station in the results.
                station.addMarkerEvStations(point, "")

                MapUtils.zoom(station.mapController!!, point, 15)

                // The listener goes on this station's own marker.
                station.marker.setOnMarkerClickListener(EvStationTokenListener(station, result))

            }

        }
    }

    /**
     * Network failures show a toast, and the map stays as it was.
     */
    override fun onFailure(call: Call<EvChargingStation>, t: Throwable) {
        Toast.makeText(station.mContext, "Failed:There was some issue in server", Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onMarkerTapped(station: EvStation, result: EvResult, marker: Marker?, mapView: MapView?): Boolean {
            marker!!.closeInfoWindow()

            station.binding.nearLocationInfo.visibility = View.VISIBLE
            val addressNearMe = result.name
            val distance = result.distance
            val latNearMe = result.geocodes!!.main?.latitude
            val longNearMe = result.geocodes!!.main?.longitude


            station.showEvStationInfo(
                addressNearMe!!,
                distance!!,
                latNearMe!!,
                longNearMe!!
            )

            // Returning true marks the tap as handled, so osmdroid does not run its default marker
            // tap handling.
            return true
        }
    }
}
