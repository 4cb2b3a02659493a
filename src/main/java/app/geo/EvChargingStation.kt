package app.geo

import java.util.ArrayList

/**
 * results defaults to an empty list of WeatherForecast, not null.
 */
data class EvChargingStation(
    @field:u7.b_2("results")
    var results: ArrayList<WeatherForecast> = arrayListOf(),
    @field:u7.b_2("context")
    var context: Context2? = Context2()
)
