package app.geo

/**
 * circle defaults to an empty Circle, so it is non-null unless set.
 */
data class GeoBounds(
    @field:u7.b_2("circle")
    var circle: Circle? = Circle()
)
