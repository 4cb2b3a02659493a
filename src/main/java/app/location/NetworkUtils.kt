package app.location

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import app.binding.CheckInternetDialogBinding

object NetworkUtils {
    /**
     * Returns whether a network is connected; when none is, shows the no-internet dialog, whose OK
     * checks again and whose cancel closes it.
     */
    fun checkInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo?.isConnected == true
        if (!connected) {
            val dialog = Dialog(context)
            val binding = CheckInternetDialogBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            binding.okText.setOnClickListener {
                dialog.dismiss()
                checkInternet(context)
            }
            binding.cancelBtnd.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        return connected
    }
}
