/*
 * Builds a main-looper dispatcher once when the object initialises, leaving it null if creating
 * the handler throws. The handler is made asynchronous where the platform allows: through a
 * reflective static factory on API 28 and later, a three-argument constructor below that, and a
 * plain Handler if that constructor is missing.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

public object MainThreadHandlers {
    private val androidHandler: HandlerDispatcher? =
        runCatching { HandlerContext(Looper.getMainLooper().createMainHandler()) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an async handler, looked up by reflection where available
    fun Looper.createMainHandler(): Handler = if (Build.VERSION.SDK_INT >= 28) {
        // Reflection failures here propagate; during androidHandler's setup they are caught by
        // runCatching.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    } else try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType,
        ).newInstance(this, null, true)
    } catch (_: NoSuchMethodException) {
        Handler(this)
    }
}
