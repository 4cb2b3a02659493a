// Stand-in for Firebase App Check's token listener, which app/navigation/EvStationTokenListener implements.
package com.google.firebase.appcheck.interop

import com.google.firebase.appcheck.AppCheckTokenResult

interface AppCheckTokenListener {
    fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult)
}
