/*
 * Gson model of a center point's latitude and longitude, each a nullable Double.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class Center(
    @field:SerializedName("latitude")
    var latitude: Double? = null,
    @field:SerializedName("longitude")
    var longitude: Double? = null
)
