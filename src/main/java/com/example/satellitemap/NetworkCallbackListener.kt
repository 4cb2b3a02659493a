/*
 * Watches network changes for StartActivity. Capability changes go straight to the base class, and
 * losing a matching network opens the activity's no-internet dialog.
 */
package com.example.satellitemap

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCallbackListener(private val activity: StartActivity) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Callbacks registered without a Handler do not run on the main thread, so building the
        // dialog is posted there.
        activity.runOnUiThread {
            activity.internetDialogue()
        }
    }
}
