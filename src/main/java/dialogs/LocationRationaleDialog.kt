package dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.binding.LocationRequestDialogBinding

/** Tells why the app needs the location, then asks for the permission again. */
class LocationRationaleDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LocationRequestDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.locationYesTx.setOnClickListener {
            dismiss()
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        }
    }
}
