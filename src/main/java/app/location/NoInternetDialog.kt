/*
 * onCreate inflates the binding, clears the window background and makes the dialog non-cancelable,
 * so only its buttons close it. The OK button is routed through AreaMenuClickRouter with index 6.
 * onMenuClick dismisses the dialog and checks the connection again.
 */
package app.location

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.binding.CheckInternetDialogBinding
import app.navigation.AreaMenuClickRouter

/** The no-internet dialog: OK checks again, cancel closes it. */
class NoInternetDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CheckInternetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back button and outside touches do not dismiss the dialog.
        setCancelable(false)
        binding.okText.setOnClickListener(AreaMenuClickRouter(this, 6))
        binding.cancelBtnd.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun onMenuClick(dialog: NoInternetDialog, v: View) {
            // Dismissing first keeps a new dialog from checkInternet from stacking on this one.
            dialog.dismiss()
            // The result is ignored, and if the device is still offline a fresh dialog appears.
            NetworkUtils.checkInternet(dialog.context)
        }
    }
}
