package app.location

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.listeners.LocationFetchListener
import app.navigation.DialogClickListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest

/** Device fixes through the fused provider, and the dialog that asks to turn location on. */
object LocationHelper {
    private val request = LocationRequest.Builder(1000L).build()

    /** Hands the first fix to listener, then stops. */
    @JvmStatic
    fun getLastLocation(context: Context, client: FusedLocationProviderClient, listener: LocationFetchListener) {
        val once = object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                client.removeLocationUpdates(this)
                listener.onLocationFetched(location)
            }
        }
        try {
            client.requestLocationUpdates(request, once, Looper.getMainLooper())
        } catch (e: SecurityException) {
        }
    }

    /** One provider listener per fetch listener, so a new request replaces the earlier one. */
    private val listeners = HashMap<LocationFetchListener, LocationListener>()

    /** Hands every fix to listener. */
    @JvmStatic
    fun requestNewLocation(context: Context, listener: LocationFetchListener, client: FusedLocationProviderClient) {
        try {
            val forward = listeners.getOrPut(listener) { LocationListener { listener.onLocationFetched(it) } }
            client.requestLocationUpdates(request, forward, Looper.getMainLooper())
        } catch (e: SecurityException) {
        }
    }

    /** When neither GPS nor network location is on, offers the location settings. */
    @JvmStatic
    fun locationChecker(activity: Activity) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder(activity)
                .setTitle("Location is off")
                .setMessage("Turn on location to find your position")
                .setPositiveButton("Open Settings", DialogClickListener(1, activity))
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    @JvmStatic
    fun onOpenSettingsClick(activity: Activity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
