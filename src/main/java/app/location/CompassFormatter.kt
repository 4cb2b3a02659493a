package app.location

/**
 * Turns an azimuth in degrees into the compass label, e.g. 93.4 -> "93° E".
 */
class CompassFormatter {
    private val sides = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

    fun format(azimuth: Float): String {
        val degrees = ((azimuth % 360 + 360) % 360)
        return "${degrees.toInt()}° ${sides[((degrees + 22.5f) / 45).toInt() % 8]}"
    }
}
