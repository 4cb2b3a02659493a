/*
 * Keeps the first IOException as cause and tracks a replaceable latest one.
 */
package net.melroro

import java.io.IOException

class WrappedIoException(val firstException: IOException) : RuntimeException(firstException) {
    var lastException: IOException = firstException
}
