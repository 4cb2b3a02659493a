/*
 * Gson model of a latitude and longitude, both nullable Doubles.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class Main(
    @field:SerializedName("latitude")
    var latitude: Double? = null,
    @field:SerializedName("longitude")
    var longitude: Double? = null
)
