package app.geo

/**
 * center defaults to an empty Center, and radius defaults to null.
 */
data class Circle(
    @field:u7.b_2("center")
    var center: Center? = Center(),
    @field:u7.b_2("radius")
    var radius: Int? = null
)
