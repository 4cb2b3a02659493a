package app.geo

/**
 * Both coordinates default to null, so absent values stay null, not zero.
 */
data class Center(
    @field:u7.b_2("latitude")
    var latitude: Double? = null,
    @field:u7.b_2("longitude")
    var longitude: Double? = null
)
