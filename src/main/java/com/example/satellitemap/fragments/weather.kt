/*
 * Shows a weather forecast, first for the device's location and then for searched places, inside a
 * StartActivity host. onAttach registers the fragment as the activity's search listener,
 * onCreateView builds a LocationRepository around a one-shot callback, and the first fix requests
 * a forecast and stops location updates. The Retrofit response fills the header views and splits
 * the forecast items into todayList and weekList, which back two RecyclerViews. The search
 * handlers in the companion clear both lists and pass the text to activity.onMapSearch,
 * search(GeoPoint) requests a new forecast for a point, and onDestroyView stops location updates
 * and cancels the pending call.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.ads.AdDisplayUtils.logAnalyticsForClicks
import app.ads.AdDisplayUtils.simpleBackPressedGps
import app.binding.WeatherBinding
import app.listeners.SearchListener
import app.listeners.SearchRequestListener
import utils.LocationCallback
import utils.LocationRepository
import app.location.NetworkUtils
import utils.RetrofitClient
import app.weather.ForecastItem
import app.weather.WeatherForecast
import com.bumptech.glide.Glide
import com.example.satellitemap.StartActivity
import com.liveearth.satellite.gps.navigation.maps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.HourlyAdapter
import ui.adapter.WeeklyWeatherAdapter
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener
import app.navigation.GpsMapNearToolsWeatherClickListener
import app.navigation.EditorActionRouter

/**
 * Registered on the host activity as both searchCallback and searchCallbacks, so the activity can
 * drive searches back into this fragment.
 */
class weather : Fragment(), SearchListener, SearchRequestListener {

    /**
     * Assigned in onCreateView, so the companion handlers and the response callback can only read
     * it once a view exists.
     */
    lateinit var binding: WeatherBinding

    private lateinit var mContext :Context
    /**
     * Cast from the attaching Context in onAttach, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    lateinit var activity :StartActivity

    /**
     * Created in onCreateView; onDestroyView calls stopLocation on it, so onCreateView must have
     * run first.
     */
    private lateinit var locationRepository: LocationRepository
    private var origin: GeoPoint? = null
    private var lattitude = 0.0
    private var longitude = 0.0
    /**
     * Replaced on every successful response; it is read only inside that response handler.
     */
    lateinit var weatherForecast: WeatherForecast

    lateinit var hourlyAdapter: HourlyAdapter
    lateinit var weeklyAdapter: WeeklyWeatherAdapter

    /**
     * Created empty in onViewCreated; responses only append to it, so the search handlers clear it
     * before each new search.
     */
    lateinit var todayList: ArrayList<ForecastItem>
    lateinit var weekList: ArrayList<ForecastItem>
    /**
     * Holds only the most recent request; a newer request overwrites it, so onDestroyView cancels
     * just the latest one.
     */
    private var forecastCall: Call<WeatherForecast>? = null





    override fun search(latlong: String) {

    }
    /**
     * Only the first fix is used: it stores the coordinates, requests the forecast, then stops
     * further updates.
     */
    private val callback: LocationCallback = object : LocationCallback {
        override fun onLocation(location: Location) {
            lattitude = location.latitude
            longitude = location.longitude
            origin = GeoPoint(lattitude, longitude)

            origin?.let { weatherApiCall(it) }

            locationRepository.stopLocation()
        }
    }
    /**
     * Only wraps the context and callback in a repository; nothing else in this fragment requests
     * updates.
     */
    private fun getCurrentLocation(){
        locationRepository = LocationRepository(mContext, callback)
    }


    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer, binding.bannerID, requireContext()
        )
    }
    /**
     * Enqueues asynchronously with the API key from a string resource; Retrofit on Android
     * delivers onResponse and onFailure on the main thread, so the handlers may touch views
     * directly.
     */
    private fun weatherApiCall(latlong: GeoPoint) {
        RetrofitClient.retrofitService.getForecast(
            latlong.latitude,
            latlong.longitude,
            activity.getString(R.string.weather_api_key)
        )
            .also { forecastCall = it }
            .enqueue(object :
                Callback<WeatherForecast> {
                override fun onResponse(
                    call: Call<WeatherForecast>,
                    response: Response<WeatherForecast>
                ) {
                    try {

                        if (response.isSuccessful) {
                            // A null body throws here, and the outer catch turns that into the
                            // connectivity toast.
                            weatherForecast = response.body()!!
                            if (weatherForecast.list.size > 0) {

                                var formattedDate: String

                                // Today's date as yyyy-MM-dd from the device clock, matched
                                // against the date part of each item's dtTxt.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val dtf: DateTimeFormatter =
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    formattedDate = LocalDateTime.now().format(dtf)
                                } else {
                                    val millis = System.currentTimeMillis()
                                    val date: Date = Date(millis)
                                    val formatter =
                                        SimpleDateFormat("yyyy-MM-dd")
                                    formattedDate = formatter.format(date)
                                }


                                // An item whose dtTxt date equals today goes to todayList; any
                                // other item goes to weekList only at index 7, 15, 23, 31 or 39.
                                // With 40 items, at most five reach weekList. An item with a null
                                // dtTxt never matches today, so it is also judged by its index.
                                for (i in 0..<weatherForecast.list.size) {
                                    val timeArray =
                                        weatherForecast.list[i].dtTxt?.split(" ")

                                    if (timeArray?.get(0).equals(
                                            formattedDate, ignoreCase = false
                                        )
                                    ) {

                                        todayList.add(weatherForecast.list.get(i))
                                    } else {
                                        if (i == 7 || i == 15 || i == 23 || i == 31 || i == 39) {
                                            weekList.add(weatherForecast.list.get(i))

                                        }
                                    }
                                }

                                // The header always shows item 0, whether or not it fell into
                                // todayList.
                                binding.locationTemp.text = tempConvert(
                                    weatherForecast.list.get(0).main?.temp!!
                                )
                                binding.locationTempDes.text =
                                    "" + weatherForecast.list.get(0).weather.get(0).main + " "


                                // dt is in seconds; getShortDate scales it to milliseconds.
                                binding.locationDate.text = weatherForecast.list.get(0).dt!!.toLong()
                                    .let { getShortDate(it) }
                                Glide.with(mContext)
                                    .load(getCurrentWeatherIcon(weatherForecast.list[0].weather[0].icon.toString()))
                                    .into(binding.locationTempImg)


                                // Each response builds new layout managers and adapters over the
                                // same list instances, and any failure while doing so is ignored.
                                if (todayList.size > 0) {
                                    try {

                                        binding.todayWeather.layoutManager =
                                            LinearLayoutManager(
                                                mContext, LinearLayoutManager.HORIZONTAL, false
                                            )
                                        hourlyAdapter = HourlyAdapter(
                                            todayList,
                                            mContext
                                        )
                                        binding.todayWeather.adapter = hourlyAdapter


                                    } catch (_: Exception) {
                                    }

                                }
                                if(weekList.size>0){
                                    try {

                                        binding.weekWeather.layoutManager =
                                            LinearLayoutManager(
                                                mContext, LinearLayoutManager.VERTICAL, false
                                            )
                                        weeklyAdapter = WeeklyWeatherAdapter(
                                            weekList,
                                            mContext
                                        )
                                        binding.weekWeather.adapter = weeklyAdapter


                                    } catch (_: Exception) {
                                    }
                                }

                                // The progress bar is hidden only here, so after an empty list or
                                // an exception it stays visible.
                                binding.locationName.text =
                                    activity.locationDetail(latlong, false)
                                binding.progressBar.visibility = View.GONE

                            }
                        }
                    } catch (_: java.lang.Exception) {


                        // Reached by any exception in the handler above, including a null body or
                        // a missing temperature, not only by network trouble.
                        Toast.makeText(
                            mContext,
                            "There was connectivity issue",
                            Toast.LENGTH_SHORT
                        ).show()


                    }
                }

                override fun onFailure(call: Call<WeatherForecast>, t: Throwable) {
                    // A request cancelled as the view goes shows nothing.
                    if (call.isCanceled) return

                    Toast.makeText(
                        mContext,
                        "There was problem connecting server",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            })
    }

    /**
     * mContext is set here because onCreateView uses it for analytics and the network check before
     * any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as StartActivity
        activity.searchCallback = this
        activity.searchCallbacks = this
        if (activity != null && isAdded) mContext = context


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WeatherBinding.inflate(layoutInflater, container, false)
        logAnalyticsForClicks("weatherStart", mContext)

        NetworkUtils.checkInternet(mContext)
        // Starts the location flow whose callback issues the first forecast request.
        getCurrentLocation()


        binding.backButton.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 5))
        satelliteMapBannerAd()

        AdManager.canShowAppOpenInFragment = true

        return binding.root
    }

    /**
     * The location updates and the request are stopped before the view goes, and the cancelled
     * call reaches onFailure, which returns early.
     */
    override fun onDestroyView() {
        locationRepository.stopLocation()
        forecastCall?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are created here, after onCreateView, and the response handler appends to
        // them.
        todayList = ArrayList<ForecastItem>()
        weekList = ArrayList<ForecastItem>()

        binding.searchIcon.setOnClickListener(GpsMapNearToolsWeatherClickListener(this, 4))
        binding.search.setOnEditorActionListener(EditorActionRouter(this, 2))
    }

    /**
     * The name is set at once from the point, and a successful response sets it again. Exceptions
     * thrown here are swallowed.
     */
    override fun search(latlong: GeoPoint) {
        try {
            weatherApiCall(latlong)
            binding.locationName.text = activity.locationDetail(latlong,false)

        } catch (_: Exception) {

        }
    }
    /**
     * Codes without their own night drawable, and any unknown code, fall back to a day icon; rain
     * (10) shares the shower icon. The fallback is _50d, so the result is never null.
     */
    fun getCurrentWeatherIcon(type: String): Int? {
        // The code comes from the first weather entry of item 0; a null icon turns into the text
        // "null" and falls to the else branch.
        return when (type) {
            "01d" -> R.drawable._01d
            "01n" -> R.drawable._01n
            "02d" -> R.drawable._02d
            "02n" -> R.drawable._02n
            "03d" -> R.drawable._03d
            "03n" -> R.drawable._03d
            "04d" -> R.drawable._04d
            "04n" -> R.drawable._04n
            "09d" -> R.drawable._09d
            "09n" -> R.drawable._09d
            "10d" -> R.drawable._09d
            "10n" -> R.drawable._09d
            "11d" -> R.drawable._11d
            "11n" -> R.drawable._11d
            "13d" -> R.drawable._13d
            "13n" -> R.drawable._13d
            "50d" -> R.drawable._50d
            "50n" -> R.drawable._50d
            else -> R.drawable._50d
        }
    }
    companion object {
        @JvmStatic
        fun onBackButtonClick(fragment: weather, v: View) {
            // Back handling is left to simpleBackPressedGps, which receives the activity, the
            // shared interstitial and the fragment's view.
            simpleBackPressedGps(
                fragment.requireActivity(),
                AdManager.admobInterstitialAd,
                fragment.view
            )
        }

        @JvmStatic
        fun onSearchIconClick(fragment: weather, v: View) {
            // With empty text nothing happens and no message is shown. Otherwise the icon is made
            // unclickable before the search, and both the field and the icon go to onMapSearch.
            if (fragment.binding.search.text.length > 0) {

                fragment.binding.searchIcon.isClickable=false
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){

                    // Both lists are cleared when either holds items, and their adapters told,
                    // so the next response does not append to what remains.
                    if(fragment.todayList.isNotEmpty() || fragment.weekList.isNotEmpty()) {
                        fragment.todayList.clear()
                        fragment.weekList.clear()
                        fragment.binding.todayWeather.adapter?.notifyDataSetChanged()
                        fragment.binding.weekWeather.adapter?.notifyDataSetChanged()
                    }
                    fragment.activity.onMapSearch(fragment.binding.search, fragment.binding.searchIcon)
                }


            }
        }

        @JvmStatic
        fun onEditorAction(fragment: weather, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Empty text shows a toast. Otherwise the lists are cleared for any action id, but a
            // search starts only for GO or DONE.
            if (fragment.binding.search.text.length == 0) {
                Toast.makeText(fragment.mContext, "Please Enter City Name", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Same rule as the search icon: both lists are cleared when either holds items.
                if(fragment.todayList.isNotEmpty() || fragment.weekList.isNotEmpty()) {
                    fragment.todayList.clear()
                    fragment.weekList.clear()
                    fragment.binding.todayWeather.adapter?.notifyDataSetChanged()
                    fragment.binding.weekWeather.adapter?.notifyDataSetChanged()

                }


                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.activity.onMapSearch(fragment.binding.search,fragment.binding.searchIcon)

                    }

                }
            }

            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            return false
        }

    }
    /**
     * A null timestamp gives an empty string. Otherwise the seconds are multiplied by 1000, so
     * 86400 becomes 86,400,000 ms. That is formatted as "E, dd MMM yyyy" in the default locale and
     * time zone, giving "Fri, 02 Jan 1970" in UTC for English.
     */
    fun getShortDate(timestamp: Long?): String {
        if (timestamp == null) return ""

        val c = Calendar.getInstance(Locale.getDefault())
        // Unix timestamp is seconds past epoch
        c.setTimeInMillis(timestamp * 1000L)

        val shortDate = "E, dd MMM yyyy"
        val date = DateFormat.format(shortDate, c)

        return date.toString()
    }
    /**
     * Subtracts 273, so 300.0 becomes 27.0 before it is rounded and suffixed with "°C".
     */
    fun tempConvert(temp: Double): String {
        // Kelvin to Celsius
        return (temp - 273).roundToInt().toString() + "\u00B0C"
    }
}
