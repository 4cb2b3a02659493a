// Stand-in for the consent SDK's form component builder (not served here).
package inject

import consentimpl.ConsentAppComponent
import consentimpl.FormSpec

class FormComponentBuilder {
    var form: FormSpec? = null
    val appComponent = ConsentAppComponent()
}
