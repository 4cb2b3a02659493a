/*
 * Runnable posted to a handler that resumes the stored continuation with Unit through the handler
 * context without dispatching again.
 */
package app.handler

import kotlinx.coroutines.CancellableContinuation

internal class DispatchTask(
    val continuation: CancellableContinuation<Unit>,
    val context: HandlerContext
) : Runnable {
    override fun run() =
        with(continuation) {
            this@DispatchTask.context.resumeUndispatched(Unit)
        }
}
