package common

/** Told by StartActivity when a device location has arrived. */
interface HomeActivityLocationListener {
    fun locationSend(state: Boolean)
}
