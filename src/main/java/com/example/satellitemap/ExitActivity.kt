/*
 * Exit screen that shows a native ad, an optional rating bar and two buttons: yes closes every
 * activity in the task, no opens StartActivity. The rating bar is shown only until the appRated
 * preference holds "Yes". A high rating opens the link in the rate_app string resource.
 */
package com.example.satellitemap

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdLoader
import app.binding.ActivityExitBinding
import location.PreferenceHelper
import com.liveearth.satellite.gps.navigation.maps.R

class ExitActivity : AppCompatActivity() {


    lateinit var binding: ActivityExitBinding
    private lateinit var preferenceClass: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferenceClass = PreferenceHelper(this)

        val adContainer = binding.adsNative.flAdplaceholder
        NativeAdLoader.loadWeatherAdmobNativeTriplanner(this, adContainer)


        if (preferenceClass.getString("appRated", "") == "Yes") {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.visibility = View.VISIBLE

            // Any rating change marks the app as rated before the score is checked, so the bar
            // stays hidden on later visits even after a low score.
            binding.ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->

                    preferenceClass.putString("appRated", "Yes")
                    // For example, 4.0 or 5.0 opens the rating link and keeps this screen open,
                    // while 3.5 shows a thanks toast and finishes the activity.
                    if (rating >= 4) {
                        rateUsApp(this@ExitActivity)
                    } else {
                        Toast.makeText(
                            this@ExitActivity,
                            "Thank you",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
        }

        binding.yesBtn.setOnClickListener {
            // finishAffinity finishes this activity and those below it in the same task with the
            // same affinity.
            finishAffinity()
        }
        binding.noBtn.setOnClickListener {
            // StartActivity is started without finishing this screen, so it stays on the back
            // stack.
            startActivity(Intent(this, StartActivity::class.java))
        }

    }

    fun rateUsApp(context: Context) {
        // Any exception from starting the view intent is ignored, for example when no app can
        // handle the link.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        context.resources.getString(R.string.rate_app)
                    )
                )
            )
        } catch (_: Exception) {
        }
    }
}
