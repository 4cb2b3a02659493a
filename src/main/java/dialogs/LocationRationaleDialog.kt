package dialogs

import android.os.Bundle
import android.content.Context
import app.binding.LocationRequestDialogBinding
import app.location.LocationClickHandler
import app.navigation.ContextMenuClickDispatcher

/** Tells why the app needs the location, then asks for the permission again. */
class LocationRationaleDialog(context: Context) : LocationClickHandler(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LocationRequestDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.locationYesTx.setOnClickListener(ContextMenuClickDispatcher(this, 7))
    }
}
