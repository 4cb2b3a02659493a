package app.geo

import com.google.gson.annotations.SerializedName

/**
 * toString prints the name "Context" rather than "Context2".
 */
data class Context2(
    @field:SerializedName("geo_bounds")
    var geoBounds: GeoBounds? = GeoBounds()
) {
    override fun toString(): String = "Context(geoBounds=$geoBounds)"
}
