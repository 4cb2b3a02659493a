package app.geo

/**
 * This has the same nullable coordinate pair as Center, and both default to null.
 */
data class Main(
    @field:u7.b_2("latitude")
    var latitude: Double? = null,
    @field:u7.b_2("longitude")
    var longitude: Double? = null
)
