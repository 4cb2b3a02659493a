/*
 * Fetches an ApodModel through ApiClient.retrofitService.getApod, using the nasa_api_key string,
 * and shows its title, explanation and image. onStart enqueues the request and installs the click
 * routers; onStop cancels the request. The companion methods act on the fragment's state: share
 * and copy run only once the progress bar is GONE, which happens only after a successful response
 * has set apodModel. The description can be expanded beyond six lines and collapsed again.
 */
package com.example.satellitemap.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.ApodBinding
import app.location.ApiClient
import app.location.NetworkUtils
import app.model.ApodModel
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import progress.ShimmerFrame
import app.navigation.CategoryMenuClickRouter
import app.navigation.ApodClickRouter
import app.navigation.EvStationMenuClickRouter
import app.navigation.OsmMenuClickRouter

class Apod : Fragment() {
    private lateinit var mContext: Context
    lateinit var binding:ApodBinding
    lateinit var apodModel : ApodModel
    /**
     * Replaced by a new request on every onStart; onStop cancels whichever one is current.
     */
    private lateinit var call : Call<ApodModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity == null || !isAdded) return
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApodBinding.inflate(layoutInflater,container,false)
        AdDisplayUtils.logAnalyticsForClicks("apodStart", mContext)
        NetworkUtils.checkInternet(mContext)

        satelliteMapBannerAd()
        AdManager.canShowAppOpenInFragment = true


        return binding.root
    }
    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(
            binding.bannerAd.adContainer,
            binding.bannerID,requireContext()
        )
    }

    override fun onStart() {
        super.onStart()
        // The request and the listeners below are set up again on every onStart; onStop cancels
        // the request, so no reply reaches a screen that has gone.
        call =ApiClient.retrofitService.getApod(getString(R.string.nasa_api_key))

        call.enqueue(object : Callback<ApodModel>{
            override fun onResponse(call: Call<ApodModel>, response: Response<ApodModel>) {
                // An unsuccessful response leaves the progress bar visible, so share and copy stay
                // inactive.
                if(response.isSuccessful){
                    binding.progressBar.visibility = View.GONE
                    apodModel  = response.body()!!
                    binding.Title.text = apodModel.title
                    binding.description.text = apodModel.explanation
                    // The animated shimmer drawable is shown as Glide's placeholder until the
                    // image loads.
                    val shimmer = ShimmerFrame(mContext)
                    shimmer.setColors(R.color.lite_purple, R.color.card_view, R.color.white)
                    shimmer.build()
                    shimmer.setCornerRadius(5F)
                    shimmer.start()
                    Glide.with(mContext)
                        .load(apodModel.url)
                        .centerCrop()
                        .placeholder(shimmer)
                        .into(binding.apodImageView)
                    // The show more/less control becomes visible only after a successful load.
                    binding.moreInfo.visibility = View.VISIBLE
                }
            }

            // A failed or cancelled call changes nothing on screen.
            override fun onFailure(call: Call<ApodModel>, t: Throwable) {

            }


        })

        binding.share.setOnClickListener(EvStationMenuClickRouter(this, 0))

        binding.copy.setOnClickListener(CategoryMenuClickRouter(this, 0))

        binding.backButton.setOnClickListener(ApodClickRouter(this, 0))

        binding.moreInfo.setOnClickListener(OsmMenuClickRouter(this, 0))

    }

    override fun onStop() {
        call.cancel()
        super.onStop()
    }



    fun copyData(data:String){
        // If no clipboard service is returned, nothing is copied, yet the toast still appears.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(android.R.attr.label.toString(), data)

        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, "Content is copied to Clipboard", Toast.LENGTH_SHORT).show()
    }

    fun shareData(data:String){
        // A plain-text ACTION_SEND intent, opened through a system chooser with no title.
        val intent = Intent().apply {
            action =Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT,data)
            type ="text/plain"
        }
        startActivity(Intent.createChooser(intent,null))
    }



    companion object {
        @JvmStatic
        fun onIconClick(fragment: Apod, v: View) {
            fragment.run {
                // GONE here means onResponse already assigned apodModel, so reading the lateinit
                // property cannot fail.
                if (binding.progressBar.visibility==View.GONE){
                    shareData(apodModel.url.toString())
                }
            }
        }

        @JvmStatic
        fun onCardClick(fragment: Apod, v: View) {
            fragment.run {
                if (binding.progressBar.visibility==View.GONE){
                    copyData(apodModel.url.toString())
                }
            }
        }

        @JvmStatic
        fun onImageClick(fragment: Apod, v: View) {
            fragment.run {
                // Same back handling as AltitudeFinder: passes the activity, the interstitial ad
                // and this fragment's view.
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
            }
        }

        @JvmStatic
        fun onLayoutClick(fragment: Apod, v: View) {
            fragment.run {
                // Expands only when the text exceeds six lines and is currently capped at six;
                // otherwise caps it at six. With 10 lines: first click sets maxLines to 10 and
                // "Show Less", next click sets 6 and "Show More". With 4 lines, every click sets 6
                // and "Show More".
                if (binding.description.lineCount>6 && binding.description.maxLines==6){
                    binding.description.maxLines=binding.description.lineCount
                    binding.moreInfo.text="Show Less"
                }else{
                    binding.description.maxLines=6
                    binding.moreInfo.text="Show More"
                }
            }
        }
    }
}
