package app.weather

import com.google.gson.annotations.SerializedName

/** The 5-day forecast reply: 3-hourly items, earliest first. */
data class WeatherForecast(
    @SerializedName("list")
    var list: ArrayList<ForecastItem> = arrayListOf()
)

/** dt is in Unix seconds; dtTxt is its "yyyy-MM-dd HH:mm:ss" text; main.temp is in Kelvin. */
data class ForecastItem(
    @SerializedName("dt")
    var dt: Int? = null,
    @SerializedName("dt_txt")
    var dtTxt: String? = null,
    @SerializedName("main")
    var main: ForecastMain? = null,
    @SerializedName("weather")
    var weather: ArrayList<WeatherCondition> = arrayListOf()
)

data class ForecastMain(
    @SerializedName("temp")
    var temp: Double? = null
)

data class WeatherCondition(
    @SerializedName("main")
    var main: String? = null,
    @SerializedName("icon")
    var icon: String? = null
)
