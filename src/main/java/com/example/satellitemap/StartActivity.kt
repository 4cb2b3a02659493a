/*
 * Hosts the app's navigation graph and gives its fragments shared tools: address search, last
 * known location, reverse geocoding, map and email intents, a view-type preference and the
 * satellite category list. onCreate inflates the binding, takes the NavController from the nav
 * host fragment and registers a network callback, which onDestroy unregisters. onStart, Retry and
 * a lost network all lead to the same no-internet dialog. Locations arrive through
 * onLocationFetched into clocation and are announced to homeActivityLocation when it is set.
 * Geocoded search results go to searchCallback as text and to searchCallbacks as a point.
 */
package com.example.satellitemap

import app.ads.AdDisplayUtils
import app.ads.AdManager
import app.model.CategoryModel
import common.HomeActivityLocationListener
import app.binding.ActivityStartBinding
import org.osmdroid.util.GeoPoint
import app.listeners.LocationFetchListener
import app.listeners.SearchListener
import app.listeners.SearchRequestListener
import app.location.GeocodeTask
import app.location.LatLngCallback
import app.location.LocationHelper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.liveearth.satellite.gps.navigation.maps.R

import java.util.Locale

class StartActivity : AppCompatActivity(), LocationFetchListener {
    /**
     * Receives each found point as a GeoPoint. It is lateinit, so it must be assigned before a
     * search result arrives, or reading it throws.
     */
    lateinit var searchCallbacks: SearchRequestListener
    /**
     * Placeholder until onLocationFetched replaces it. onCreate sets it to 0,0, so getLatLong
     * returns 0,0 before any fix.
     */
    var clocation: Location = Location("Dummy")
    lateinit var fusedLocationProvider: FusedLocationProviderClient
    /**
     * Rebuilt for every search result as "lat,lon" text. onCreate first initialises it.
     */
    lateinit var sb: StringBuilder
    /**
     * Told locationSend(true) whenever a non-null location arrives. While null, nobody is
     * notified.
     */
    var homeActivityLocation: HomeActivityLocationListener? = null
    /**
     * Receives each search result as "lat,lon" text. It is lateinit like searchCallbacks and is
     * called first.
     */
    lateinit var searchCallback: SearchListener
    /**
     * Nullable, but onCreate assigns it before anything else reads it.
     */
    var binding: ActivityStartBinding? = null
    private lateinit var mNavController: NavController

    /**
     * Built with this activity, so a lost network calls back into internetDialogue.
     */
    private val networkCallback = NetworkCallbackListener(this)
    /**
     * Matches networks that have internet capability over Wi-Fi or cellular, since multiple
     * transport types are alternatives. Only those networks are reported to networkCallback.
     */
    private val networkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The cast requires nav_host_fragment to be a NavHostFragment. mNavController must be set
        // here, because onBackPressed reads it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = navHostFragment.navController

        // Requests dark status-bar icons, which suit a light status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        clocation.latitude = 0.0
        clocation.longitude = 0.0
        sb = StringBuilder()

        // Forces the light theme for the app regardless of the system setting. It then registers
        // the network callback, and that registration must be matched by the unregister in
        // onDestroy.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Removes the callback registered in onCreate before the base teardown, so a lost network no
     * longer reaches this activity.
     */
    override fun onDestroy() {
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Checks the active network once. No network, or one that is not connected, opens the dialog.
     */
    private fun checkConnection() {
        val check =
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (check == null || !check.isConnected) {
            internetDialogue()
        }

    }

    /**
     * Retry dismisses the dialog and checks again, which reopens it while still offline. Exit only
     * dismisses the dialog. Any exception while building or showing it is swallowed, so in that
     * case no dialog appears.
     */
    fun internetDialogue() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("No Internet")
            builder.setMessage("Internet is required for this app to work")
            builder.setPositiveButton("Retry", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                checkConnection()
            })
            builder.setNegativeButton("Exit", DismissDialogListener)
            // Back presses and outside taps cannot close the dialog; only one of its buttons can.
            builder.setCancelable(false)
            builder.show()

        } catch (e: Exception) {
        }
    }

    /**
     * Checks connectivity every time the activity starts, before the base onStart runs.
     */
    override fun onStart() {
        checkConnection()
        super.onStart()
    }

    /**
     * A null location is ignored and the previous clocation is kept.
     */
    override fun onLocationFetched(location: Location?) {
        location?.let {
            this.clocation = it
            if (homeActivityLocation != null) {
                homeActivityLocation?.locationSend(true)
            }
        }
    }

    /**
     * Sends the recipient as a one-element array with the subject and body, and lets the user
     * choose a client through a chooser. If starting fails, the exception message is shown as a
     * toast.
     */
    fun sendEmail(recipient: String, subject: String, message: String) {
        val mIntent = Intent(Intent.ACTION_SEND)
        mIntent.data = Uri.parse("mailto:")

        mIntent.type = "text/plain"
        mIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mIntent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            startActivity(Intent.createChooser(mIntent, "Choose Email Client..."))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Hides the keyboard, geocodes the trimmed text and passes any result to both search
     * listeners. Blank input only shows a toast. Either way, the text box is cleared and the
     * search icon is made clickable again.
     */
    fun onMapSearch(editText: EditText, searchview: ImageView) {
        try {
            val focusedView: View? = currentFocus
            // With no focused view there is no window token, so hiding the keyboard is skipped.
            if (focusedView != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        } catch (e: Exception) {
        }
        val location: String = editText.text.toString()
        val trimmedLocation = location.trim()
        // Whitespace-only input counts as empty; for example, "  " trims to "" and shows the
        // toast.
        if (trimmedLocation.isEmpty()) {
            Toast.makeText(this, "Please Enter Address", Toast.LENGTH_SHORT).show()
        } else {
            // Failures reach onFailedLatLng, which does nothing, so the user sees no message for
            // them.
            GeocodeTask(this, trimmedLocation, object : LatLngCallback {
                override fun onSuccessLatLng(latlng: GeoPoint?) {

                    // A null point is dropped without feedback.
                    if (latlng != null) {
                        try {
                            val point = GeoPoint(latlng.latitude, latlng.longitude)
                            // A fresh builder is used for each result; for example, 12.5 and 45.25
                            // become "12.5,45.25".
                            sb = StringBuilder()
                            sb.append("${point.latitude},${point.longitude}")
                            // The text listener runs before the point listener. An
                            // IndexOutOfBoundsException from either one becomes a No Data Found
                            // toast on the UI thread.
                            searchCallback.search(sb.toString())
                            searchCallbacks.search(point)
                        } catch (e: IndexOutOfBoundsException) {
                            runOnUiThread { Toast.makeText(this@StartActivity, "No Data Found", Toast.LENGTH_SHORT).show() }
                        }
                    }
                }

                override fun onFailedLatLng(error: String) {

                }
            }).execute()
        }
        // Runs for both blank and non-blank input, and any error while clearing is ignored.
        try {
            editText.text.clear()
        } catch (_: Exception) {
        }
        searchview.isClickable = true
    }


    /**
     * Builds a new GeoPoint on each call, so callers cannot change clocation through it.
     */
    fun getLatLong(): GeoPoint {
        return GeoPoint(clocation.latitude, clocation.longitude)
    }


    /**
     * On the home page, asks before exit; Exit opens the exit screen, and finishAffinity closes
     * this activity and those below it in the task. The two listed destinations go straight to
     * the controller. All others go through the interstitial ad helper.
     */
    override fun onBackPressed() {
        // A fragment's own back callback (the drawer, a page's history) comes first.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) return super.onBackPressed()
        // Null when no destination is current, which falls through to the ad branch.
        val destination = mNavController.currentDestination?.id
        if (destination == R.id.homePage) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Exit Application")
            builder.setMessage("Are you sure you want to quit app")
            builder.setPositiveButton("Exit", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(this, ExitActivity::class.java))
                finishAffinity()
            })
            builder.setNegativeButton("Cancel", CancelDialogListener)
            builder.show()
        } else if (destination == R.id.webcamPlayer) {
            mNavController.navigateUp()
        } else if (destination == R.id.nearByPlacesCategories) {
            mNavController.navigateUp()
        } else {
            // Navigation for all other destinations, including a null one, is left to this helper,
            // which gets the activity, the current interstitial ad and the controller.
            AdDisplayUtils.simpleAdsOnBackPressLocatorCTFragment(
                this,
                AdManager.admobInterstitialAd,
                mNavController
            )
        }
    }

    /**
     * Creates the fused client, then asks the helper for the last location, passing this activity,
     * whose onLocationFetched stores any location given to it. It finally runs the helper's
     * location check.
     */
    fun lookForLocation() {
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this)
        LocationHelper.getLastLocation(applicationContext, fusedLocationProvider, this)
        LocationHelper.locationChecker(this)
    }

    /**
     * dLat and travelmode go into the URL exactly as given; for example, dLat "12.5,45.25" with
     * "driving" gives destination=12.5,45.25&travelmode=driving. Whichever app handles the URL
     * opens it, and if none can, a toast is shown.
     */
    fun navigateIntent(dLat: String, travelmode: String) {
        try {
            val navigate: String =
                "https://www.google.com/maps/dir/?api=1&destination=$dLat&travelmode=$travelmode"
            val gmmIntentUri = Uri.parse(navigate)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        } catch (ex: Exception) {
            Toast.makeText(this, "No Application found to handle this", Toast.LENGTH_SHORT).show()
        }

    }



    /**
     * Stores the flag under "ViewType" in this activity's private preferences. apply writes in the
     * background.
     */
    fun saveViewPref(bool: Boolean) {
        val sharedPref: SharedPreferences? = getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPref?.edit()
        editor?.putBoolean("ViewType", bool)
        editor?.apply()
    }


    /**
     * Reads the same "ViewType" key, and returns false if it was never saved.
     */
    fun getPref(): Boolean {
        val sharedPref: SharedPreferences? = getPreferences(Context.MODE_PRIVATE)
        return sharedPref?.getBoolean("ViewType", false)!!
    }

    /**
     * Returns the first address line when type is true, otherwise the locality. Returns the
     * literal text "null" when there is no result (or no locality) or the lookup fails.
     * getFromLocation blocks on a lookup; toasts go through runOnUiThread so this can run off the
     * main thread.
     */
    fun locationDetail(latLong: GeoPoint, type: Boolean): String {
        var finalAddress = "null"
        var loc = "null"
        val lat = latLong.latitude
        val long = latLong.longitude

        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Asks for at most one result. A null list fails the !!, and the outer catch turns
            // that into the toast and leaves both values as "null".
            val addresses = geocoder.getFromLocation(lat, long, 1)!!
            if (addresses.size > 0) {
                try {
                    // Only the first line of the first result is read. If getAddressLine throws,
                    // loc is never assigned either, so both values stay "null".
                    finalAddress = addresses[0].getAddressLine(0)
                    loc = addresses[0].locality ?: loc
                } catch (ex: Exception) {
                    runOnUiThread { Toast.makeText(this, "There was Internet Connectivity issues", Toast.LENGTH_SHORT).show() }
                }
            }
        } catch (ex: Exception) {
            runOnUiThread { Toast.makeText(this, "There was Internet Connectivity issues", Toast.LENGTH_SHORT).show() }
        }
        return if (type) {
            finalAddress
        } else {
            loc
        }
    }

    /**
     * Returns a new list of 53 entries on each call, sorted by name without regard to case. Each
     * number from 1 to 53 appears exactly once, but not in list order: ISS carries 2 yet is 26th.
     * So a list index and that number cannot be used in place of each other.
     */
    fun mSatelliteCategory(): ArrayList<CategoryModel> {
        val arrayList: ArrayList<CategoryModel> = ArrayList()

        arrayList.add(CategoryModel("Amateur radio", 18))
        arrayList.add(CategoryModel("Beidou Navigation System", 35))
        arrayList.add(CategoryModel("Brightest", 1))
        arrayList.add(CategoryModel("Celestis", 45))
        arrayList.add(CategoryModel("CubeSats", 32))
        arrayList.add(CategoryModel("Disaster monitoring", 8))
        arrayList.add(CategoryModel("Earth resources", 6))
        arrayList.add(CategoryModel("Education", 29))
        arrayList.add(CategoryModel("Engineering", 28))
        arrayList.add(CategoryModel("Experimental", 19))
        arrayList.add(CategoryModel("Flock", 48))
        arrayList.add(CategoryModel("Galileo", 22))
        arrayList.add(CategoryModel("Geodetic", 27))
        arrayList.add(CategoryModel("Geostationary", 10))
        arrayList.add(CategoryModel("Global Positioning System (GPS) Constellation", 50))
        arrayList.add(CategoryModel("Global Positioning System (GPS) Operational", 20))
        arrayList.add(CategoryModel("Globalstar", 17))
        arrayList.add(CategoryModel("Glonass Constellation", 51))
        arrayList.add(CategoryModel("Glonass Operational", 21))
        arrayList.add(CategoryModel("GOES", 5))
        arrayList.add(CategoryModel("Gonets", 40))
        arrayList.add(CategoryModel("Gorizont", 12))
        arrayList.add(CategoryModel("Intelsat", 11))
        arrayList.add(CategoryModel("Iridium", 15))
        arrayList.add(CategoryModel("IRNSS", 46))
        arrayList.add(CategoryModel("ISS", 2))
        arrayList.add(CategoryModel("Lemur", 49))
        arrayList.add(CategoryModel("Military", 30))
        arrayList.add(CategoryModel("Molniya", 14))
        arrayList.add(CategoryModel("Navy Navigation Satellite System", 24))
        arrayList.add(CategoryModel("NOAA", 4))
        arrayList.add(CategoryModel("O3B Networks", 43))
        arrayList.add(CategoryModel("OneWeb", 53))
        arrayList.add(CategoryModel("Orbcomm", 16))
        arrayList.add(CategoryModel("Parus", 38))
        arrayList.add(CategoryModel("QZSS", 47))
        arrayList.add(CategoryModel("Radar Calibration", 31))
        arrayList.add(CategoryModel("Raduga", 13))
        arrayList.add(CategoryModel("Russian LEO Navigation", 25))
        arrayList.add(CategoryModel("Satellite-Based Augmentation System", 23))
        arrayList.add(CategoryModel("Search & rescue", 7))
        arrayList.add(CategoryModel("Space & Earth Science", 26))
        arrayList.add(CategoryModel("Starlink", 52))
        arrayList.add(CategoryModel("Strela", 39))
        arrayList.add(CategoryModel("Tracking and Data Relay Satellite System", 9))
        arrayList.add(CategoryModel("Tselina", 44))
        arrayList.add(CategoryModel("Tsikada", 42))
        arrayList.add(CategoryModel("Tsiklon", 41))
        arrayList.add(CategoryModel("TV", 34))
        arrayList.add(CategoryModel("Weather", 3))
        arrayList.add(CategoryModel("Westford Needles", 37))
        arrayList.add(CategoryModel("XM and Sirius", 33))
        arrayList.add(CategoryModel("Yaogan", 36))

        return arrayList
    }
}
