/*
 * Ties an AsyncTimeout to a socket: on expiry it closes the socket, and timeouts surface as
 * SocketTimeoutException.
 */
package app.bytes

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

import app.net.isAndroidGetsocknameError

/** An [AsyncTimeout] that closes its [socket] when it times out.  */
internal class SocketAsyncTimeout(
    @JvmField val socket: Socket
) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioException = SocketTimeoutException("timeout")
        if (cause != null) {
            ioException.initCause(cause)
        }
        return ioException
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            // Only an AssertionError matching isAndroidGetsocknameError is logged; any other is
            // rethrown, while ordinary exceptions from close are logged and swallowed.
            if (e.isAndroidGetsocknameError) logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            else throw e
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
