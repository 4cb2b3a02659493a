/*
 * Binds a list of ForecastItem entries into rows that show a temperature, an hour label and a
 * weather icon. Each bind reads one item and passes its fields through the three helpers: Kelvin
 * to Celsius text, Unix seconds to an hour string, and an icon code to a drawable that Glide
 * loads.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HourlyLayoutBinding
import app.weather.ForecastItem
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The list is read directly by getItemCount and onBindViewHolder and is never copied.
 */
class HourlyAdapter( var hourlyList: List<ForecastItem>,var context: Context) :
    RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder>(){

    inner class HourlyViewHolder(val customLayoutBinding: HourlyLayoutBinding)
        : RecyclerView.ViewHolder(customLayoutBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        return HourlyViewHolder(
            HourlyLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return hourlyList.size
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        // The double-bang throws NullPointerException when main or temp is null.
        holder.customLayoutBinding.temp.text =
            tempConvert(hourlyList[position].main?.temp!!)
        // A null dt reaches getTimeHourly as null and fails there on its own double-bang.
        holder.customLayoutBinding.time.text =
            getTimeHourly(hourlyList[position].dt?.toLong())

        // weather[0] assumes at least one weather entry, and an empty list throws
        // IndexOutOfBoundsException.
        Glide.with(context)
            .load(
                getCurrentWeatherIcon(
                    hourlyList[position].weather[0].icon.toString()
                )
            ).into(holder.customLayoutBinding.moodImg)
    }

    // Unix seconds to an hour label such as "03:00 PM".
    fun getTimeHourly(seconds: Long?): String {
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        val milliSeconds = seconds!! * 1000
        // The minutes field is the literal text 00, so 15:42 local time shows as "03:00 PM" in the
        // default time zone and locale.
        val timeHourly = SimpleDateFormat("hh:00 a", Locale.getDefault()).format(
            Date(milliSeconds)
        )
        return timeHourly
    }

    // Kelvin to degrees Celsius.
    fun tempConvert(kelvin: Double):String{
        // Subtracts 273, not 273.15, so 300.15 K gives 27.15 before rounding.
        val celsius=(kelvin-273).roundToInt()
        // After rounding, 27.15 becomes 27, so the label is "27" followed by the degree sign and
        // C.
        return "$celsius\u00B0C"
    }

    // Maps a weather icon code to its drawable; unknown codes fall back to _50d.
     fun getCurrentWeatherIcon(type: String): Int? {
        var rs = 0
        // Some codes share a drawable: "03n" uses the day image _03d, and all four "09" and "10"
        // codes map to _09d.
        when (type) {
            "01d" -> rs = R.drawable._01d
            "01n" -> rs = R.drawable._01n
            "02d" -> rs = R.drawable._02d
            "02n" -> rs = R.drawable._02n
            "03d", "03n" -> rs = R.drawable._03d
            "04d" -> rs = R.drawable._04d
            "04n" -> rs = R.drawable._04n
            "09d", "09n", "10d", "10n" -> rs = R.drawable._09d
            "11d", "11n" -> rs = R.drawable._11d
            "13d", "13n" -> rs = R.drawable._13d
            "50d" -> rs = R.drawable._50d
            else -> rs = R.drawable._50d
        }
        // rs is always set by one of the branches, so the value returned is never null.
        return rs
    }

}
