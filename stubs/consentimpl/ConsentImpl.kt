// Stand-in for the consent SDK's implementation classes that SplashActivity and HomePage call (not served here).
package consentimpl

import android.content.Context
import android.os.Handler
import android.os.Looper
import consent.ConsentError
import consent.ConsentForm
import consent.ConsentForm.OnConsentFormDismissedListener
import consent.ConsentInfo
import consent.ConsentParams
import consentform.LoadedFormPresenter
import inject.FormComponentBuilder
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

fun interface Provider<T> {
    fun provide(): T
}

class ConsentUpdater {
    val executor: Executor = Executor { it.run() }
}

/** Updates the consent information and reports on the main thread. */
class ConsentInfoUpdateTask(
    private val updater: ConsentUpdater,
    private val context: Context,
    private val params: ConsentParams,
    private val onSuccess: () -> Unit,
    private val onFailure: (ConsentError) -> Unit
) : Runnable {
    override fun run() {
        val info = ConsentRegistry.get(context).consentInformation()
        info.consentStatus = if (ConsentInfo.requiredForTest) 2 else 1
        ThreadChecks.main.post { onSuccess() }
    }
}

class ConsentFailure(private val code: Int, private val message: String) {
    fun toError() = ConsentError(code, message)
}

class FormSpec
class ConsentAppComponent

class FormSource {
    val cachedForm = AtomicReference<Any?>()
    val componentBuilderProvider = Provider { FormComponentBuilder() }
}

/** The privacy options form HomePage shows, and the executor that reloads it. */
class FormManager {
    val privacyOptionsForm = AtomicReference(ConsentForm())
    val executor: Executor = Executor { it.run() }
}

class FormComponent(appComponent: ConsentAppComponent, form: FormSpec) {
    val loaderProvider = Provider { FormLoader() }
}

/** Loading a form shows it, and the stand-in's form is dismissed at once with no error. */
class FormLoader {
    fun load(onLoaded: LoadedFormPresenter, onFailed: (ConsentError) -> Unit) = onLoaded.present()
}

class ConsentRegistry private constructor() {
    private val info = ConsentInfoImpl()
    private val forms = FormSource()
    private val privacyOptionsForms = FormManager()

    fun consentInformation(): ConsentInfoImpl = info
    fun formSource() = forms
    fun formManager() = privacyOptionsForms

    companion object {
        private val instance = ConsentRegistry()

        @JvmStatic
        fun get(context: Context) = instance
    }
}

/** Reports a consent error to HomePage's privacy options listener. */
open class ConsentErrorReport(
    private val code: Int,
    private val message: String,
    private val listener: OnConsentFormDismissedListener
) : Runnable {
    override fun run() = listener.onConsentFormDismissed(ConsentError(code, message))
}

/** There is no consent information. */
class NoConsentInformationReport(listener: OnConsentFormDismissedListener) :
    ConsentErrorReport(1, "No consent information.", listener)

/** No privacy options form is loaded. */
class NoFormLoadedReport(code: Int, listener: OnConsentFormDismissedListener) :
    ConsentErrorReport(code, "No privacy options form is loaded.", listener)

/** Consent is still required. */
class ConsentRequiredReport(code: Int, listener: OnConsentFormDismissedListener) :
    ConsentErrorReport(code, "Consent is required before privacy options.", listener)

/** No privacy options form is available. */
class NoFormAvailableReport(code: Int, listener: OnConsentFormDismissedListener) :
    ConsentErrorReport(code, "No privacy options form is available.", listener)

object ThreadChecks {
    @JvmField
    val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun ensureMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread." }
}
