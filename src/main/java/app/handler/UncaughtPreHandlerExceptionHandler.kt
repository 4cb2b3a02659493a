/*
 * Coroutine exception handler that, only on API 26 and 27, passes an exception to the thread
 * pre-handler returned by a public static getter found through reflection. The lookup result is
 * cached in preHandler, with the instance itself marking "not yet looked up". A failed lookup is
 * therefore cached as null, and later calls then do nothing.
 */
package app.handler

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class UncaughtPreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds this instance until the lookup has run, then the getter method or null
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val current = preHandler
            // An identity check is needed because null is a valid cached result.
            val handler: Method? = if (current !== this) {
                current as Method?
            } else {
                val declared = runCatching {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
                }.getOrNull()
                preHandler = declared
                declared
            }
            val uncaughtExceptionHandler =
                handler?.invoke(null) as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
