/*
 * Removes the stored dispatch task from the handler context's handler when invoked, whatever the
 * cause.
 */
package app.handler

internal class CancelHandlerCallback(
    val handlerContext: HandlerContext,
    task: DispatchTask
) : Function1<Throwable?, Unit> {
    val task: Runnable = task

    override fun invoke(cause: Throwable?) = handlerContext.handler.removeCallbacks(task)
}
