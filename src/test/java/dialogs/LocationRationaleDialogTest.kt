/*
 * Hosts the dialog in a bare AppCompatActivity built by Robolectric, clicks its yes view, then
 * checks that the dialog closed and reads the shadow activity's last permission request.
 */
package dialogs

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.liveearth.satellite.gps.navigation.maps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rationale dialog's yes, through its router, closes it and asks for the location again. */
@RunWith(RobolectricTestRunner::class)
class LocationRationaleDialogTest {
    @Test
    fun yesClosesAndRequestsTheLocationPermission() {
        // setup() takes the activity through to resumed and visible before the dialog is shown on
        // it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LocationRationaleDialog(activity).apply { show() }
        dialog.findViewById<View>(R.id.locationYesTx).performClick()
        assertFalse(dialog.isShowing)
        // List equality also fixes the order: fine first, then coarse.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
