/*
 * Gson model of a circular area: a center point and an integer radius.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class Circle(
    @field:SerializedName("center")
    var center: Center? = Center(),
    @field:SerializedName("radius")
    var radius: Int? = null
)
