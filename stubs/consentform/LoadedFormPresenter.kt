// Stand-in for the consent SDK's form presenter (not served here): the form is dismissed with no error.
package consentform

import android.app.Activity
import consent.ConsentError

class LoadedFormPresenter(private val activity: Activity, private val onDismissed: (ConsentError?) -> Unit) {
    fun present() = onDismissed(null)
}
