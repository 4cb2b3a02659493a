// Stand-in for the consent SDK (its public classes under the names SplashActivity uses; not served
// here): the consent information update succeeds and ads may be requested; forms dismiss with no error.
package consent

class ConsentError(val errorCode: Int, val message: String)

class ConsentParams(builder: Builder) {
    val tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent

    class Builder {
        var tagForUnderAgeOfConsent = false
    }
}

open class ConsentInfo {
    val lock = Any()
    var updateRequested = false
    var requestParams: ConsentParams? = null
    val updater = consentimpl.ConsentUpdater()

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    var consentStatus = 0

    fun canRequestAds() = consentStatus == 1 || consentStatus == 3

    companion object {
        /** Set by a test: the next update then says consent is required, and no form is cached. */
        @JvmField
        var requiredForTest = false
    }
}
