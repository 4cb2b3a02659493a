package app.geo

/**
 * toString prints the name "Context" rather than "Context2".
 */
data class Context2(
    @field:u7.b_2("geo_bounds")
    var geoBounds: GeoBounds? = GeoBounds()
) {
    override fun toString(): String = "Context(geoBounds=$geoBounds)"
}
