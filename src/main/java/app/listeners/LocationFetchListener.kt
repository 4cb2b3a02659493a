package app.listeners

import android.location.Location

/**
 * Not a fun interface; Kotlin callers implement it through object expressions.
 */
interface LocationFetchListener {
    //this interface for getting the fetched location
    fun onLocationFetched(location: Location?)
}
