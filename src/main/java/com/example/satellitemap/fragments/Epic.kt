/*
 * Shows a list fetched with Retrofit in a RecyclerView, with a banner ad and an ad-gated move to
 * an image viewer when an item is clicked. onCreateView inflates the binding, logs and loads the
 * banner. onStart enqueues the request and keeps it in call. On success, the callback stores the
 * body in epicModel and calls setup to build the adapter. mContext is set in onAttach and must be
 * in place before onCreateView and setup read it.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.EpicBinding
import app.listeners.ClickListener
import app.location.ApiClient
import app.location.NetworkUtils
import com.liveearth.satellite.gps.navigation.maps.R
import epic.model.EpicModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.EpicAdapter
import app.navigation.ApodClickRouter

class Epic : Fragment(), ClickListener {

    lateinit var binding: EpicBinding
    private lateinit var mContext: Context
    lateinit var epicModel: List<EpicModel>
    lateinit var epicAdapter: EpicAdapter
    /**
     * Holds the request from the latest onStart so that onStop cancels that same request.
     */
    private lateinit var call: Call<List<EpicModel>>

    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer, binding.bannerID, requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is only assigned when the host activity exists and the fragment is added, and
        // onCreateView and setup read it after this point.
        if (activity != null && isAdded) {
            mContext = context
        }

    }

    /**
     * The adapter calls this with the clicked item's image URL. The URL is put in the bundle under
     * the key "address" for the imageViewerForEpic destination, and the bundle goes to
     * AdDisplayUtils with the interstitial and this fragment's view.
     */
    override fun onCLick(imageUrl: String) {
        val args = Bundle()
        args.putString("address", imageUrl)
        AdDisplayUtils.simpleAdsGpsAdmobActivityWithBubdle(
            requireActivity(),
            AdManager.admobInterstitialAd,
            view,
            R.id.imageViewerForEpic,
            args
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EpicBinding.inflate(layoutInflater, container, false)
        AdDisplayUtils.logAnalyticsForClicks("epicStart", mContext)
        NetworkUtils.checkInternet(mContext)

        binding.backButton.setOnClickListener(ApodClickRouter(this, 1))

        satelliteMapBannerAd()


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen fetches the list again and rebuilds
        // the adapter; onStop cancels the request, so no reply reaches a screen that has gone.
        ApiClient.retrofitService.getEpic(getString(R.string.nasa_api_key))
            .also { call = it }
            .enqueue(object : Callback<List<EpicModel>> {
                override fun onResponse(
                    call: Call<List<EpicModel>>,
                    response: Response<List<EpicModel>>
                ) {
                    // Only a successful response hides the progress bar and fills the list; an
                    // unsuccessful one leaves the bar showing and the list empty.
                    if (response.isSuccessful) {
                        binding.progressBar.visibility = View.GONE
                        epicModel = response.body()!!
                        setup()
                    }
                }

                override fun onFailure(call: Call<List<EpicModel>>, t: Throwable) {

                }

            })
    }

    override fun onStop() {
        call.cancel()
        super.onStop()
    }

    /**
     * Builds a new adapter over epicModel with this fragment as its click listener, so it must run
     * after epicModel is assigned.
     */
    fun setup() {
        epicAdapter = EpicAdapter(epicModel, mContext, this)
        binding.epicRv.adapter = epicAdapter
        binding.epicRv.layoutManager = LinearLayoutManager(context)
    }
    companion object {
        @JvmStatic
        fun onImageClick(fragment: Epic, v: View) {
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
                AdManager.canShowAppOpenInFragment = true
            }
        }
    }
}
