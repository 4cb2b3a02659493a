package app.geo

/**
 * main defaults to an empty Main whose coordinates are null.
 */
data class Geocodes(
    @field:u7.b_2("main")
    var main: Main? = Main()
)
