// Stand-in for Firebase App Check's token result (App Check can't be had here), as app/navigation/EvStationTokenListener receives it.
package com.google.firebase.appcheck

abstract class AppCheckTokenResult {
    abstract val token: String
}
