package app.location

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.app.ActivityCompat

/** A dialog about the location permission, whose click asks for the permission again. */
open class LocationClickHandler(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun handleClick(handler: LocationClickHandler, v: View) {
            handler.dismiss()
            ActivityCompat.requestPermissions(
                // The dialog's context wraps the activity it was built with.
                (handler.context as ContextWrapper).baseContext as Activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        }
    }
}
