package app.location

import android.content.Context
import android.net.ConnectivityManager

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
            NoInternetDialog(context).show()
        }
        return connected
    }
}
