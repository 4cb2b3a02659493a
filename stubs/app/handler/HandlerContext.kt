// Stand-in for kotlinx-coroutines-android's HandlerContext (internal there), the one kind of the sealed
// app.handler.HandlerDispatcher: runs blocks and delayed resumptions on an android.os.Handler.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.handler

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

internal class HandlerContext(@JvmField val handler: Handler) : HandlerDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(continuation, this)
        handler.postDelayed(task, timeMillis)
        continuation.invokeOnCancellation(CancelHandlerCallback(this, task))
    }
}
