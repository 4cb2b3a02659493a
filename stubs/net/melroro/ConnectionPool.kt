// Stand-in for OkHttp's connection pool (k_2) and pooled connection (i_2) under their shrunk names, with the
// members that PoolCleanupTask reads: OkHttp keeps them private or internal. The cleanup queue is OkHttp's own.
package net.melroro

import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner

/** A pooled connection: its socket [c], the calls [o_2] that use it, when it went idle [p], and [i] = no new exchanges. */
class i_2(@JvmField val c: Socket?) {
    @JvmField var p: Long = System.nanoTime()
    @JvmField val o_2: MutableList<Any> = ArrayList()
    @JvmField var i: Boolean = false
}

/** A pool of at most [e] idle connections [d], each kept alive [a] nanoseconds. */
class k_2(@JvmField val e: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
    @JvmField val a: Long = timeUnit.toNanos(keepAliveDuration)
    @JvmField val d = ConcurrentLinkedQueue<i_2>()
    @JvmField val b = TaskRunner.INSTANCE.newQueue()

    /** The number of calls using [connection]. */
    fun b(connection: i_2, now: Long): Int = connection.o_2.size
}
