/*
 * Gson model holding the bounding circle under the JSON key circle.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class GeoBounds(
    @field:SerializedName("circle")
    var circle: Circle? = Circle()
)
