/*
 * Measures speed, distance and trip duration from location fixes while a Start/Stop toggle is on.
 * Companion functions handle the back, analogue, digital and start buttons, each taking the
 * fragment as an argument. The start handler asks LocationHelper for updates with this fragment as
 * the LocationFetchListener, and it starts a main-looper Handler that adds one to a seconds
 * counter every 1000 ms and shows it as HH:MM:SS. While start is true, each fix goes to getSpeed.
 * getSpeed adds up the distance between consecutive fixes, works out km/h from wall-clock time,
 * keeps the maximum and drives the gauge needle. Stopping clears start, removes the pending tick
 * and freezes the needle.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.SpeedMeterBinding
import app.listeners.LocationFetchListener
import app.location.LocationHelper
import app.location.NetworkUtils
import com.example.satellitemap.StartActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.liveearth.satellite.gps.navigation.maps.R
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import app.navigation.AreaHomeMapSpeedClickListener
import app.navigation.ContextMenuClickDispatcher
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.CarGpsHomeMapNearTripClickListener

class SpeedMeter : Fragment(), LocationFetchListener {
    /**
     * Kilometres summed over consecutive fix pairs. The toggle never resets this, maxSpeed or
     * timeInSeconds, so pressing Start again carries on from the earlier totals.
     */
    private var distanceSum = 0.0

    private lateinit var binding: SpeedMeterBinding

    private val earthRadius = 6371.0 // radius of earth in km
    var start = false

    /**
     * Milliseconds between stopwatch ticks.
     */
    private val mInterval = 1000
    lateinit var mContext: Context

    /**
     * Counts ticks rather than reading a clock, so the shown duration is the number of ticks that
     * have run.
     */
    private var timeInSeconds: Long = 0

    /**
     * Null until startTimer runs; stopTimer's ?. then does nothing.
     */
    private var mHandler: Handler? = null
    /**
     * Wall-clock milliseconds of the previous fix; 0 means no fix has been taken yet. Stop does
     * not reset it, so the first fix after a restart is measured against the last fix before the
     * stop.
     */
    private var curTime = 0.0
    private var oldLat = 0.0
    private var oldLon = 0.0
    /**
     * Highest km/h seen so far.
     */
    private var maxSpeed = 0f

    lateinit var fusedLocationProvider: FusedLocationProviderClient

    /**
     * Returns whole metres between the two points, taken from Location.distanceTo. The distance is
     * formatted with no fraction digits and parsed back to Int. For example, 1499.6 m becomes
     * "1500" and then 1500.
     */
    private fun calculationByDistance(
        lat1: Double, lon1: Double,

        lat2: Double, lon2: Double
    ): Int {
        val loc1 = Location("location")

        val loc2 = Location("location1")

        loc2.latitude = lat2
        loc2.longitude = lon2

        loc1.latitude = lat1
        loc1.longitude = lon1



        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lon2 - lon1)
        val sindLat = sin(dLat / 2)
        val sindLng = sin(dLng / 2)
        val a = (sindLat * sindLat
                + (sindLng * sindLng
                * cos(Math.toRadians(lat1))
                * cos(Math.toRadians(lat2))))
        val c = 2 * asin(sqrt(a))
        // With no fraction digits and no grouping separator the text stays a plain integer, so
        // toInt can parse it. Rounding is DecimalFormat's default, half-even.
        val dec = DecimalFormat("####")
        val totalDist = loc1.distanceTo(loc2)

        return dec.format(totalDist).toInt()
    }

    // ticks the stopwatch once a second while the timer runs
    private var mStatusChecker: Runnable = object : Runnable {
        // Because of the finally block, the next tick is posted even if the view update throws.
        // mHandler!! needs startTimer to have set the handler first.
        override fun run() {
            try {
                timeInSeconds += 1
                updateStopWatchView(timeInSeconds)
            } finally {
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }

    /**
     * Splits the milliseconds into hours, then minutes, then seconds, and pads each below 10 with
     * a leading zero. For example, 3725000 ms gives 1 h, leaving 125000 ms, which gives 2 min,
     * leaving 5000 ms, which gives 5 s, so the result is "01:02:05". Hours of 100 or more print
     * three digits.
     */
    private fun getFormattedStopWatch(ms: Long): String {
        var milliseconds = ms
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        milliseconds -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        milliseconds -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
        return "${
            if (hours < 10) "0" else ""
        }$hours:${
            if (minutes < 10) "0" else ""
        }$minutes:${
            if (seconds < 10) "0" else ""
        }$seconds"
    }


    /**
     * Only fixes that report hasSpeed are used. Any other fix changes nothing, including curTime.
     * The needle follows the fix's own speed value, while the text fields show values derived from
     * the distance and time between fixes. For example, 0.05 km over 5000 ms is 0.05 / (5000 /
     * 3600000) = 36 km/h.
     */
    private fun getSpeed(location: Location) {
        val nowTime = System.currentTimeMillis().toDouble()
        val lat = location.latitude
        val lon = location.longitude

        if (location.hasSpeed()) {
            val speed = location.speed

            binding.pinView.maxSpeed = 1000f
            binding.pinView.speedTo(speed, 2000)

            binding.speedText.text = String.format("%.3f", speed / 1000)

            // Kilometres from the previous fix, e.g. 1499 m gives 1.499. The first fix has no
            // previous one (curTime is still 0) and adds nothing.
            val dist = if (curTime > 0) calculationByDistance(lat, lon, oldLat, oldLon) / 1000.0 else 0.0
            distanceSum += dist
            // nowTime and curTime are milliseconds, so this is kilometres per hour since the
            // previous fix.
            val speedKmh = if (curTime > 0) (dist / ((nowTime - curTime) / 3600000)).toFloat() else 0f
            if (speedKmh > maxSpeed) {
                maxSpeed = speedKmh
                binding.maxValue.text = String.format("%.3f", speedKmh.toDouble())
            }
            // Stores this fix as the previous one for the next call.
            curTime = nowTime
            oldLat = lat
            oldLon = lon
            binding.distanceValue.text = String.format("%.3f", distanceSum)
            binding.speedText.text = String.format("%.3f", speedKmh)
        }
    }

    private fun satelliteMapBannerAd() {
        val container: LinearLayout = binding.bannerAd.adContainer
        AdManager.loadGpsBannerAdMob(
            container, binding.bannerID, requireContext()
        )
    }
    /**
     * A new Handler is made on the main looper, and the checker runs at once. The first press
     * therefore shows the counter one second higher straight away, and later ticks come every 1000
     * ms.
     */
    private fun startTimer() {
        mHandler = Handler(Looper.getMainLooper())
        mStatusChecker.run()
    }

    /**
     * Removing the callback cancels the one pending tick, which ends the self-reposting chain.
     */
    private fun stopTimer() {
        mHandler?.removeCallbacks(mStatusChecker)
        // halt the needle at its current speed
        val pinView = binding.pinView
        pinView.speed = pinView.currentSpeed
        pinView.cancelSpeedAnimator()
        pinView.tremble()
    }

    /**
     * The counter is in seconds, and the formatter expects milliseconds.
     */
    private fun updateStopWatchView(timeInSeconds: Long) {
        val formattedTime =
            getFormattedStopWatch((timeInSeconds * 1000))
         binding.durationValue?.text = formattedTime
    }

    /**
     * mContext is set here and is used in onCreateView and by the companion handlers, so those
     * rely on onAttach having run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    /**
     * Besides inflating the view, this logs an analytics event, keeps the screen on while the
     * fragment lives, checks the network, loads the banner and wires the four buttons to listener
     * objects with integer arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SpeedMeterBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("speedMeterStart", mContext)
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        NetworkUtils.checkInternet(mContext)
        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true

        binding.backButton.setOnClickListener(AreaHomeMapSpeedClickListener(this, 3))


        binding.analogue.setOnClickListener(ContextMenuClickDispatcher(this, 5))

        binding.digital.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 4))


        binding.startButton.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 5))

        return binding.root
    }

    /**
     * Stops the tick chain and removes the keep-screen-on flag that onCreateView added.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopTimer()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }



    /**
     * Null fixes are dropped. So are fixes that arrive while start is false, which includes any
     * delivered before the launched block sets start.
     */
    override fun onLocationFetched(location: Location?) {
        if (start) {
            location?.let {
                getSpeed(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClicked(fragment: SpeedMeter, v: View) {
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(requireActivity(),AdManager.admobInterstitialAd,view)
            }
        }

        @JvmStatic
        fun onAnalogueButtonClicked(fragment: SpeedMeter, v: View) {
            fragment.run {
                 binding.analogue.setBackgroundResource(R.drawable.rounded_button_switch)
                 binding.digital.setBackgroundResource(R.drawable.rounded_button)
                 binding.digital.setTextColor(Color.BLACK)

                // The cast assumes the host activity is StartActivity. The font is changed only
                // when its clocation is not null.
                if ((activity as StartActivity).clocation != null) {
                    binding.pinView.textTypeface = ResourcesCompat.getFont(mContext,R.font.montserrat_semibold)
                    binding.pinView.setSpeedTextTypeface(ResourcesCompat.getFont(mContext,R.font.montserrat_semibold))
                }
            }
        }

        @JvmStatic
        fun onDigitalButtonClicked(fragment: SpeedMeter, v: View) {
            fragment.run {
                binding.digital.setBackgroundResource(R.drawable.rounded_button_switch)
                binding.digital.setTextColor(Color.WHITE)
                binding.analogue.setBackgroundResource(R.drawable.rounded_button)


                // Unlike the analogue case, the digital font is applied without checking for a
                // location.
                binding.pinView.textTypeface = ResourcesCompat.getFont(mContext,R.font.digital)
                binding.pinView.setSpeedTextTypeface(ResourcesCompat.getFont(mContext,R.font.digital))
            }
        }

        @JvmStatic
        fun onStartButtonClicked(fragment: SpeedMeter, v: View) {
            fragment.run {
                if (!start) {
                    LocationServices.getFusedLocationProviderClient(mContext)
                    // launchWhenStarted waits until the lifecycle is at least STARTED. The timer
                    // and button UI below change immediately, but start becomes true only when
                    // this block runs.
                    lifecycleScope.launchWhenStarted {
                        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(mContext)
                        LocationHelper.requestNewLocation(mContext, fragment,fusedLocationProvider)
                        start = true

                    }
                    binding.startButtonImg.setImageResource(R.drawable.pasue_bitton)
                    startTimer()
                    binding.playText.text = "Stop"
                    binding.pinView.setSpeedTextColor(Color.BLACK)

                } else {
                    // Clearing start makes onLocationFetched ignore further fixes; the location
                    // request is not cancelled here.
                    start = false
                    binding.startButtonImg.setImageResource(R.drawable.start_button)
                    binding.playText.text = "Start"
                    binding.pinView.setSpeedTextColor(Color.WHITE)

                    stopTimer()
                }
            }
        }
    }
}
