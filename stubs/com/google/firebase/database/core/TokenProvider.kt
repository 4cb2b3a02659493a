// Stand-in for the Firebase database's token provider listener, as app/navigation/EvStationTokenListener hands tokens to it.
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String)
    }
}
