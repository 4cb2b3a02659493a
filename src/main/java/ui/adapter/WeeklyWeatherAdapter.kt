/*
 * Binds one row per forecast item, formatting dt as the weekday name in the default locale and
 * time zone. The temperature and icon are taken through a HourlyAdapter built over the same list
 * and context.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WeeklyForecastLayoutBinding
import app.weather.ForecastItem
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One row a day of the outlook: day name, icon, conditions and temperature. */
class WeeklyWeatherAdapter(var weeklyList: ArrayList<ForecastItem>, var context: Context) :
    RecyclerView.Adapter<WeeklyWeatherAdapter.WeeklyViewHolder>() {

    // Same temperature and icon rules as the hourly strip.
    private val hourly = HourlyAdapter(weeklyList, context)

    inner class WeeklyViewHolder(val binding: WeeklyForecastLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyViewHolder {
        return WeeklyViewHolder(
            WeeklyForecastLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = weeklyList.size

    override fun onBindViewHolder(holder: WeeklyViewHolder, position: Int) {
        // Each item needs dt, main.temp and at least one weather entry; the !! and [0] accesses
        // throw otherwise.
        val item = weeklyList[position]
        // dt is in seconds and Date wants milliseconds, so 86400 becomes 86 400 000.
        holder.binding.dayName.text = SimpleDateFormat("EEEE", Locale.getDefault())
            .format(Date(item.dt!!.toLong() * 1000))
        holder.binding.moodDes.text = item.weather[0].main
        holder.binding.temp.text = hourly.tempConvert(item.main?.temp!!)
        Glide.with(context)
            .load(hourly.getCurrentWeatherIcon(item.weather[0].icon.toString()))
            .into(holder.binding.moodImg)
    }
}
