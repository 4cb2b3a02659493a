/*
 * Fetches webcams for the location text passed in the "from" argument and lists them in a
 * RecyclerView, with a banner ad and a back button. onAttach stores the Context, and onCreateView
 * reads "from", starts an asynchronous Retrofit request and sets up the ads. The request's
 * callback later builds the adapter and switches the progress bar and empty-state views. Tapping a
 * webcam opens the player screen with that webcam's embed URL in the "url" argument.
 */
package com.example.satellitemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.binding.WebcamListBinding
import app.images.WebcamModelMain
import app.listeners.ClickListener
import app.location.ApiClient
import app.location.NetworkUtils
import com.liveearth.satellite.gps.navigation.maps.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.WebcamAdapter
import app.navigation.GpsHomeMapNearToolsWebcamClickListener

class WebcamList : Fragment() {

    /**
     * Assigned only in onAttach and read in onCreateView and in the request callbacks, so none of
     * those may run before the fragment is attached.
     */
    private lateinit var mContext: Context
    lateinit var webcamAdapter: WebcamAdapter
    /**
     * Holds the "from" argument, which is sent as the request's first parameter and also passed to
     * every adapter built from the response.
     */
    lateinit var from : String

    lateinit var webcamModelMain: WebcamModelMain
    lateinit var binding: WebcamListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && isAdded) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = WebcamListBinding.inflate(
            layoutInflater,
            container,
            false
        )

        NetworkUtils.checkInternet(mContext)
        val bundle = arguments
        // When there are no arguments or no "from" key, Kotlin's nullable toString gives the text
        // "null", and that text is what gets requested.
        from = bundle?.getString("from").toString()

        // The call only enqueues the request, so the list stays empty and the progress bar stays
        // visible until onResponse runs.
        webcamApi(from)
        binding.backButton.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 5))

        // Turns app-open ads on while this list is shown; WebcamPlayer and WorldWonders set the
        // same shared flag to false.
        AdManager.canShowAppOpenInFragment = true
        satelliteMapBannerAd()
        return binding.root
    }
    private fun satelliteMapBannerAd() {
        AdManager.loadGpsBannerAdMob(binding.bannerAd.adContainer,binding.bannerID,requireContext())
    }

    private fun webcamApi(s: String) {

        // Retrofit on Android delivers these callbacks on the main thread, so the binding views
        // can be changed directly inside them.
        ApiClient.getRetrofitService().getWebCams(
            s,
            getString(R.string.windy_api_key),
            getString(R.string.windy_player_type)
        ).enqueue(object : Callback<WebcamModelMain> {
            override fun onResponse(
                call: Call<WebcamModelMain>,
                response: Response<WebcamModelMain>
            ) {
                if (response.isSuccessful) {

                    webcamModelMain = response.body()!!
                    // The adapter is built only when both result and webcams are non-null;
                    // otherwise the !! throws instead of attaching an adapter.
                    webcamAdapter = webcamModelMain.result?.webcams?.let {
                        WebcamAdapter(
                            it,
                            mContext,
                            object :
                                ClickListener {
                                // The embed URL is passed under the "url" key, which is the key
                                // WebcamPlayer reads before loading it into its WebView.
                                override fun onCLick(embedUrl: String) {
                                    val bundle = Bundle()
                                    bundle.putString("url", embedUrl)

                                    findNavController().navigate(R.id.action_webcamList_to_webcamPlayer,bundle)

                                }
                            },
                            from
                        )
                    }!!
                    binding.webcamsRv.layoutManager = LinearLayoutManager(context)
                            binding.webcamsRv.adapter = webcamAdapter
                    // Only this path hides the progress bar; an error response or network failure
                    // leaves it visible and shows a toast.
                    binding.progressBar.visibility= View.GONE
                    // With an empty list the adapter is still attached but shows no rows, so the
                    // nodata view is shown in its place.
                    if (webcamModelMain.result?.webcams!!.isEmpty()) {
                        binding.nodata.visibility = View.VISIBLE
                    } else {
                        binding.nodata.visibility = View.GONE
                    }

                } else {
                    // Shown for any non-2xx HTTP response, such as a rejected API key, and not
                    // only when there is no network.
                    Toast.makeText(mContext, "Check your internet ", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<WebcamModelMain>, t: Throwable) {
                Toast.makeText(mContext, "Check your internet ", Toast.LENGTH_SHORT).show()
            }
        })

    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: WebcamList, v: View) {
            fragment.run {
                AdDisplayUtils.simpleBackPressedGps(requireActivity(), AdManager.admobInterstitialAd, view)
            }
        }
    }
}
