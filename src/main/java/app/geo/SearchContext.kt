package app.geo

import com.google.gson.annotations.SerializedName

/**
 * toString prints the name "Context" rather than "SearchContext".
 */
data class SearchContext(
    @field:SerializedName("geo_bounds")
    var geoBounds: GeoBounds? = GeoBounds()
) {
    override fun toString(): String = "Context(geoBounds=$geoBounds)"
}
