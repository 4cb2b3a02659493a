// Stand-in for the Firebase database's App Check provider: hands each new token to the database's listener on its executor.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import java.util.concurrent.ExecutorService

object AndroidAppCheckTokenProvider {
    @JvmStatic
    fun notifyTokenChange(executor: ExecutorService, listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult) {
        executor.execute { listener.onTokenChange(result.token) }
    }
}
