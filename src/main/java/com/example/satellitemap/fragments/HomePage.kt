/*
 * Runs the home screen: it wires the dashboard cards, premium image and drawer menu to click
 * listeners, and the companion's static handlers log an analytics event and navigate through the
 * interstitial ad helper. Location permission flows through `checkLocationPermission`, which
 * either shows a rationale, starts the multi-permission request or reports access already held.
 * The `activityResultLauncher` callback then sets `permissionStatus` and asks `StartActivity` to
 * look for the location, and the activity answers through `locationSend`. Denials are counted in
 * the activity's preferences under "check" to choose between two denial dialogs. `onAttach` must
 * run before `onCreateView`, because it sets `mContext`, which `onCreateView` and most helpers
 * depend on.
 */
package com.example.satellitemap.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import billing.BillingManager
import com.example.satellitemap.StartActivity
import com.google.android.material.navigation.NavigationView
import com.liveearth.satellite.gps.navigation.maps.R
import app.binding.HomePageBinding
import app.navigation.HomePageCallbackAdapter
import dialogs.LocationRationaleDialog
import app.location.PurchaseDialog
import kotlinx.coroutines.launch
import common.HomeActivityLocationListener
import consent.ConsentError
import consent.ConsentInfo
import consentimpl.ConsentInfoRefreshDone
import consentimpl.ConsentInfoRefreshFailed
import consentimpl.ConsentInfoRefreshTask
import consentimpl.ConsentRegistry
import consentimpl.ConsentRequiredReport
import consentimpl.FormReload
import consentimpl.NoConsentInformationReport
import consentimpl.NoFormAvailableReport
import consentimpl.NoFormLoadedReport
import consentimpl.ThreadChecks
import app.ads.AdManager
import app.ads.AdDisplayUtils
import app.navigation.AreaHomeMapSpeedClickListener
import app.navigation.CompassGpsHomeMapNearTripClickListener
import app.navigation.CategoryMenuClickRouter
import app.navigation.ContextMenuClickDispatcher
import app.navigation.AreaGpsHomeMapSpeedTripClickListener
import app.navigation.CarGpsHomeMapNearTripClickListener
import app.navigation.ApodClickRouter
import app.navigation.GpsHomeMapNearToolsWebcamClickListener
import app.navigation.DigitalGpsHomeMapNearWeatherClickListener
import app.navigation.ParcelableClickRouter
import app.navigation.FragmentClickRouter
import app.navigation.FragmentAreaClickRouter
import app.navigation.EvStationMenuClickRouter
import app.navigation.OsmMenuClickRouter
import app.navigation.AreaMenuClickRouter

/***
 * This class will initialize the buttons, the navigation drawer and other important components
 * It will also pass action to callbacks according to the user choice
 *
 */
class HomePage : Fragment(), HomeActivityLocationListener, NavigationView.OnNavigationItemSelectedListener
{
    // Destination id used by `locationSend`, which navigates to it only when it is non-null and
    // `permissionStatus` is true.
    var action: Int? = null
    // Becomes true in the launcher callback only when every requested permission came back
    // granted; `locationSend` checks it before navigating.
    var permissionStatus: Boolean = false
    // Working copy of the denial count read from preferences; `savePref` stores this value plus
    // one, and `saveNewPref` stores it minus one.
    var rational = 0

    // The same pair that `requestLocationPermission` asks for; `onCreateView` launches it when
    // access is already held.
    val appPerms = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Handles the result of a multiple location permission request
    private var activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var granted = true
            // `granted` starts true and turns false at the first denied entry, after which it
            // stays false. For example, fine true and coarse false gives false. An empty result
            // map leaves it true.
            permissions.values.forEach {
                if (!(granted && it)) granted = false
            }
            // Only a full grant leads to the location lookup; any denial goes to one of the two
            // dialogs below.
            if (granted) {
                permissionStatus = true
                // The coroutine runs in the view lifecycle's scope, so it is cancelled if the view
                // is destroyed before it runs.
                viewLifecycleOwner.lifecycleScope.launch {
                    (activity as StartActivity).lookForLocation()
                }
            }
            else {
                // Reads how many denials were recorded before this one; it is 0 on the first
                // denial because `getPref` defaults to 0.
                rational = getPref()!!
                // From the second denial onward, the dialog's negative button finishes the
                // activity. On the first denial (count 0), the positive button instead opens the
                // app's settings page, and the denial is recorded.
                if (rational >= 1) {
                    // Both branches reuse the single `builder` created in `onMyViewCreated`, so
                    // the titles and buttons set here replace whatever an earlier dialog set.
                    builder.apply {
                        setTitle("Permission Not")
                        setMessage("Permissions are required for this App to work")
                        setPositiveButton("OK") { _, _ -> }
                        setNegativeButton(android.R.string.no) { _, _ ->
                            activity?.finish()
                        }
                        show()
                    }
                }
                else {
                    builder.apply {
                        setTitle("Permission Not Granted")
                        setMessage("Permissions are required for this App to work")
                        setPositiveButton("OK") { dialog, _ ->
                            openLocation()
                            dialog.dismiss()
                        }
                        setNegativeButton("No") { dialog, _ ->
                            dialog.dismiss()
                        }
                        show()
                    }
                    // Stores rational + 1, so a first denial with count 0 writes 1, and the next
                    // denial takes the `rational >= 1` branch.
                    savePref()
                }
            }
        }

    // Created in `onCreateView` only when `mContext` is set; both the drawer's remove-ads item and
    // `onImageClick` start a purchase through it.
    lateinit var mPurchaseHelperGps: BillingManager

    private var premium : PurchaseDialog? = null

    // Created in `onMyViewCreated` and cleared in `onDestroyView`, so it exists only while the
    // view does.
    var actionBarDrawerToggle: ActionBarDrawerToggle? = null

    // Assigned in `onMyViewCreated` when `mContext` is non-null; the permission-denial dialogs in
    // the launcher callback build on it.
    lateinit var builder : AlertDialog.Builder
    // Fetched in `onCreateView` from `ConsentRegistry`; the consent menu item reads its
    // `consentStatus` to decide the item's visibility.
    lateinit var consentInformation : ConsentInfo

    lateinit var binding : HomePageBinding
    // Set in `onAttach`; many methods below dereference it with `!!` or check it for null first.
    private var mContext : Context? = null

    /**
     * This will check if a user granted location permission or not
     */
    private fun checkLocationPermission(): Boolean {
        // The denied branch is taken only when both fine and coarse location are missing. If
        // either one is granted, for example coarse only, the method returns true.
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
        {
            // The cast needs the attached context to be an Activity. When the system says an
            // explanation should be shown, the rationale dialog appears instead of the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                &&
                ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext!! as Activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            {
                LocationRationaleDialog(mContext!!).show()
            }
            else {
                requestLocationPermission()
            }
            // Returns false whether a rationale or a request was started, so the caller in
            // `onCreateView` does not launch the request a second time.
            return false
        }
        else {
            return true
        }
    }

    /***
     * This function will simply set an on click listener to each button and other components
     * Each click logs an analytics event and navigates to its destination through an interstitial ad
     */
    private fun clickInitializer()
    {
        // This bundle, with "from" set to "home", goes only to the webcam listener, whose handler
        // `onItemClick` forwards it with the navigation action.
        val bundle = Bundle()
        bundle.putString("from", "home")

        // Each listener receives this fragment and an integer; the companion handlers below take a
        // `HomePage` and the clicked View.
        binding.cardNavigation.setOnClickListener(AreaHomeMapSpeedClickListener(this, 1))
            binding.cardEarthMap.setOnClickListener(CompassGpsHomeMapNearTripClickListener(this, 2))
            binding.cardMyLoc.setOnClickListener(GpsHomeMapNearToolsWebcamClickListener(this, 1))
            binding.cardSatellite.setOnClickListener(CategoryMenuClickRouter(this, 2))
            binding.cardStreetView.setOnClickListener(DigitalGpsHomeMapNearWeatherClickListener(this, 2))

        binding.webcam.setOnClickListener(ParcelableClickRouter(this, bundle, 1))
        binding.nearbyPlaces.setOnClickListener(FragmentAreaClickRouter(this, 2))
        binding.evStation.setOnClickListener(EvStationMenuClickRouter(this, 2))
        binding.tripPlanner.setOnClickListener(OsmMenuClickRouter(this, 2))
        binding.tools.setOnClickListener(FragmentClickRouter(this, 3))
        binding.weather.setOnClickListener(ContextMenuClickDispatcher(this, 2))
        binding.worldWonders.setOnClickListener(AreaGpsHomeMapSpeedTripClickListener(this, 2))
        binding.speedcam.setOnClickListener(CarGpsHomeMapNearTripClickListener(this, 2))
    }

    /***
     * this will simply fetch the int stored in the shared preferences under the key "check"
     * @return int value
     */
    private fun getPref(): Int? {
        // Returns null when the fragment has no activity, and 0 when "check" was never written.
        // The preferences file belongs to the hosting activity.
        return this.activity?.getPreferences(Context.MODE_PRIVATE)?.getInt("check", 0)
    }

    /***
     * called from inside onCreateView function
     * ui related functionality and initializing must be done here and a call must be made
     */
    private fun onMyViewCreated()
    {
        // Without a context the builder stays uninitialized, and the denial dialogs that use it
        // cannot be built.
        if (mContext != null)
        {
            builder = AlertDialog.Builder(mContext!!)
        }
        clickInitializer()

        // Ties the drawer's open and close states to the activity's action bar. `syncState` runs
        // after the listener is added so the indicator matches the drawer's current state.
        actionBarDrawerToggle = ActionBarDrawerToggle(requireActivity(), binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        binding.imgPremium.setOnClickListener(ApodClickRouter(this, 2))
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle!!)
        actionBarDrawerToggle!!.syncState()

        binding.menu.setOnClickListener(AreaMenuClickRouter(this, 2))

        // Registered against `viewLifecycleOwner`, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true)
        {
            // On the first back press, the drawer is closed and the callback disables itself. It
            // then dispatches back again so the press reaches the next handler in the same step.
            // Later presses skip this callback entirely.
            override fun handleOnBackPressed() {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (isEnabled)
                {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    /***
     * This function will open the app's page in the Play Store
     */
    private fun rateUsOnGooglePlay()
    {
        // Uses the market scheme; when no installed app handles it, `ActivityNotFoundException` is
        // caught and a toast is shown instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity?.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                "Couldn't find PlayStore on this device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /*** function will prompt a location permission dialog to user
     */
    private fun requestLocationPermission() {

        // The result goes to activityResultLauncher, which looks for the location once granted.
        activityResultLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    // Lowers the stored denial count to one less than `rational`, for example 2 becomes 1;
    // `commit` writes synchronously.
    private fun saveNewPref() {
        this.activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
            putInt("check", rational - 1)
            commit()
        }
    }

    /**
     * Saving the value of a perimission denial
     */
    private fun savePref() {
        // `commit` is synchronous, so the next `getPref` in a later denial already sees the raised
        // count.
        this.activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
            putInt("check", rational + 1)
            commit()
        }
    }

    /***
     * This function will be called from inside onNavigationItemSelected function
     * To share the app on other platform like notes,email etc
     */
    private fun shareApp() {
        // Any failure while building or starting the chooser is swallowed, and nothing is shown to
        // the user.
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            var shareMessage = "\n                        "
            shareMessage += "\nLet me recommend you this application\n\n"
            shareMessage += (
                "https://play.google.com/store/apps/details?id="
                +
                activity?.packageName
                +
                "\n                        "
            )
            // `trimIndent` drops the blank first line and the whitespace-only last line that the
            // concatenation produced.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.trimIndent())
            startActivity(Intent.createChooser(sendIntent, "choose one"))
        }
        catch (e: Exception) {
        }
    }

    // Registers this fragment as the activity's location listener so `StartActivity` can call
    // `locationSend`; the cast fails if the host is a different activity.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as StartActivity).homeActivityLocation = this
        // `mContext` is set only when the fragment reports an activity and is added; otherwise it
        // stays null.
        if (activity != null && isAdded) {
            mContext = context

        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            R.id.consent_ad -> {
                // The tapped item stays visible only when the stored status equals 3.
                if (consentInformation.consentStatus == 3)
                         item.isVisible = true
                else
                    item.isVisible = false

                val activity = requireActivity()
                // Receives the outcome reports posted below, and is also passed to the form when
                // it is shown.
                val onClickListener = HomePageCallbackAdapter()

                val consentManager = ConsentRegistry.get(activity).formManager()
                // Asserts main-thread use before the consent state is read and the form is shown.
                ThreadChecks.ensureMainThread()
                val consentInformation = ConsentRegistry.get(activity).consentInformation()

                // Shows the privacy options form, or reports through the listener why it can't
                run showForm@{
                    if (consentInformation == null) {
                        ThreadChecks.main.post(NoConsentInformationReport(onClickListener))
                        return@showForm
                    }

                    // With no cached form and a status other than 2, "no form loaded" is reported
                    // first. A refresh is then started only when refreshing is allowed and none is
                    // already in progress.
                    if (consentInformation.formCache.form.get() == null && consentInformation.consentStatus != 2) {
                        ThreadChecks.main.post(NoFormLoadedReport(1, onClickListener))
                        // Each flag is read under its own lock, so the allowed check and the
                        // refreshing check are separate snapshots.
                        val available = synchronized(consentInformation.refreshAllowedLock) { consentInformation.refreshAllowed }
                        if (available) {
                            val loading = synchronized(consentInformation.refreshingLock) { consentInformation.refreshing }
                            if (!loading) {
                                // refreshing is set under refreshingLock before executing, so a later tap
                                // that reads refreshing as true skips starting another request.
                                synchronized(consentInformation.refreshingLock) {
                                    consentInformation.refreshing = true
                                }
                                val requester = consentInformation.updater
                                // The refresh runs on the updater's executor, with separate
                                // completion and failure callbacks that both receive the consent
                                // information.
                                requester.executor.execute(
                                    ConsentInfoRefreshTask(
                                        requester,
                                        activity,
                                        consentInformation.refreshParams,
                                        ConsentInfoRefreshDone(consentInformation),
                                        ConsentInfoRefreshFailed(7, consentInformation)
                                    )
                                )
                                return@showForm
                            }
                        }
                        synchronized(consentInformation.refreshAllowedLock) {}
                        synchronized(consentInformation.refreshingLock) {}
                        return@showForm
                    }

                    // A status of 2 reports that consent is required and does not show the form.
                    if (consentInformation.consentStatus == 2) {
                        ThreadChecks.main.post(ConsentRequiredReport(10, onClickListener))
                        return@showForm
                    }
                    // With no privacy options form held, "no form available" is reported instead
                    // of showing one.
                    val holder = consentManager.privacyOptionsForm.get()
                    if (holder == null) {
                        ThreadChecks.main.post(NoFormAvailableReport(10, onClickListener))
                        return@showForm
                    }
                    holder.show(activity, onClickListener)
                    // After showing the form, a `FormReload` task is queued on the form manager's
                    // executor.
                    consentManager.executor.execute(FormReload(1, consentManager))
                }
            }
            R.id.feed_back -> {
                // Any exception, including a failed cast when the host is not `StartActivity`, is
                // ignored, and no email screen appears.
                try {
                    (activity as StartActivity).sendEmail("mailto:feedback@mail.example", "Satellite Map Feedback", "Write your feedback here")
                }
                catch (e: Exception) { }
            }
            R.id.privacy_policy -> {
                try
                {
                    // Opens the policy page in a browser through the stored context; without a
                    // context, or on any failure, nothing happens.
                    if (mContext != null)
                    {
                        val browserIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/privacy.html")
                        )
                        mContext!!.startActivity(browserIntent)
                    }
                }
                catch (e: Exception) { }
            }
            R.id.rate_us -> rateUsOnGooglePlay()
            // Starts the same purchase flow as the premium image.
            R.id.remove_ads -> mPurchaseHelperGps.startPurchase()

            R.id.share_app -> shareApp()
            else -> {}
        }
        // The drawer closes after every item, unknown ids included. Returning true marks the item
        // as handled.
        binding.drawerLayout.closeDrawer(Gravity.LEFT)

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first, because everything below, including `onMyViewCreated`, reads `binding`.
        binding = HomePageBinding.inflate(layoutInflater, container, false)

        // `flag` lives in the companion, so it flips to true on the first view creation with a
        // context and stays true for later instances.
        if (!flag && mContext != null) {
            try {
                flag = true
            }
            catch (e: Exception) { }
        }

        // Dereferences `mContext`, so `onAttach` must have set it by this point.
        this.consentInformation = ConsentRegistry.get(mContext!!).consentInformation()

        AdDisplayUtils.logAnalyticsForClicks("homePage", requireActivity())

        // `checkLocationPermission` itself shows the rationale or starts the request when access
        // is missing. So this launch happens only when access is already held.
        if (mContext != null && checkLocationPermission())
            // Already granted: the launcher answers at once, and its callback looks for the location.
            activityResultLauncher.launch(appPerms)

        // Runs after the binding exists; it creates the dialog builder and the drawer toggle and
        // sets the click listeners.
        onMyViewCreated()

        // Turns off the app-open ad flag while the home screen is being created.
        AdManager.canShowAppOpenInFragment = false

        if (mContext != null)
            // A new billing helper is created on each view creation, when a context is available.
            mPurchaseHelperGps = BillingManager(mContext!!)

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the toggle reference along with the view it was built for.
        this.actionBarDrawerToggle = null
        super.onDestroyView()
    }

    // Receives only results from direct `requestPermissions` calls; results from
    // `activityResultLauncher` go to its own callback instead.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. In the granted case, the fine-location status is read
        // but not used further.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            val fineLocationPermission = ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        else {
            Toast.makeText(mContext, "permission denied", Toast.LENGTH_LONG).show()
            // When the system says no rationale should be shown after a denial, the user is sent
            // to the app's details settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext as Activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mContext?.packageName, null)
                    )
                )
        }
    }

    /**
     * Opens the system settings page of this app
     */
    fun openLocation(){

        // Opens this app's details page in system settings; the package comes from
        // `StartActivity`, so this needs that host.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts(
            "package",
            (activity as StartActivity).packageName, null
        )

        intent.setData(uri)
        // `FLAG_ACTIVITY_NEW_TASK` starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun locationSend(state: Boolean)
    {
        // All three must hold: a granted permission, a true state from the caller, and a pending
        // action. Navigation errors, such as an action unreachable from the current destination,
        // are ignored.
        if (permissionStatus && state && action != null)
        {
            try {
                findNavController().navigate(action!!, null)
            }
            catch (e: Exception) { }
        }
    }
    companion object {

        /**
         * Static, so its value outlives any single fragment instance; it is only set in
         * `onCreateView`.
         */
        var flag: Boolean = false
        var isAppOpen: Boolean = false

        /** The privacy options form's dismissal: nothing more to do. */
        @JvmStatic
        fun handleCallback(formError: ConsentError?) {
        }

        /**
         * Each handler below follows the same pattern. It logs a fixed analytics name, then passes
         * the activity, the shared interstitial, the fragment's root view (not the clicked view)
         * and one navigation action id to the ad helper.
         */
        @JvmStatic
        fun onNavigationClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("navigationTo", mContext)
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_mapView
                )
            }
        }

        @JvmStatic
        fun onEarthMapClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("earthMapTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_gpsNavigation
                )
            }
        }

        @JvmStatic
        fun onMyLocationClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("myLocationTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_myLocation
                )
            }
        }

        @JvmStatic
        fun onCardClick(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("satelliteMapTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_sattelliteMap
                )
            }
        }

        @JvmStatic
        fun onStreetViewClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("streetviewTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_streetview
                )
            }
        }

        @JvmStatic
        fun onTextClick(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("nearbyPlacesTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_speedMeter
                )
            }
        }

        @JvmStatic
        fun onIconClick(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("evParkingTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_evStation
                )
            }
        }

        @JvmStatic
        fun onLayoutClick(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("tripPlannerTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_tripPlanner
                )
            }
        }

        @JvmStatic
        fun onButtonClick(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("toolsTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_tools2
                )
            }
        }

        @JvmStatic
        fun onWeatherClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("weatherTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_weather2
                )
            }
        }

        @JvmStatic
        fun onWorldWondersClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("WorldWonderTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_worldWonders
                )
            }
        }

        @JvmStatic
        fun onApodClicked(fragment: HomePage, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("ApodTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivity(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_apod2
                )
            }
        }

        /**
         * Starts a purchase on the billing helper, which exists only if `onCreateView` had a
         * context.
         */
        @JvmStatic
        fun onImageClick(fragment: HomePage, v: View) {
            fragment.run {
                mPurchaseHelperGps.startPurchase()
            }
        }

        /**
         * Opens the drawer and sets this fragment as the item listener, so menu selections reach
         * `onNavigationItemSelected` once this handler has run.
         */
        @JvmStatic
        fun onMenuClick(fragment: HomePage, v: View) {
            fragment.run {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                binding.navigationView.setNavigationItemSelectedListener(this)
            }
        }

        /**
         * Same pattern as the other handlers, but uses the bundle-carrying helper so the "from"
         * value set in `clickInitializer` travels with the navigation.
         */
        @JvmStatic
        fun onItemClick(fragment: HomePage, bundle: Bundle, v: View) {
            fragment.run {
                AdDisplayUtils.logAnalyticsForClicks("webcamTo", requireActivity())
                AdDisplayUtils.simpleAdsGpsAdmobActivityWithBubdle(
                    requireActivity(),
                    AdManager.admobInterstitialAd,
                    view,
                    R.id.action_homePage_to_isoCodes,
                    bundle
                )
            }
        }
    }
}
