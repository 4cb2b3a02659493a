// Stand-in for OkHttp's connection pool (RealConnectionPool) and pooled connection (RealConnection), with the
// members that PoolCleanupTask reads: OkHttp keeps them private or internal. The cleanup queue is OkHttp's own.
package net.melroro

import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner

/** A pooled connection: its [socket], the [calls] that use it, when it went idle ([idleAtNs]), and whether it takes no new exchanges. */
class RealConnection(@JvmField val socket: Socket?) {
    @JvmField var idleAtNs: Long = System.nanoTime()
    @JvmField val calls: MutableList<Any> = ArrayList()
    @JvmField var noNewExchanges: Boolean = false
}

/** A pool of at most [maxIdleConnections] idle [connections], each kept alive [keepAliveDurationNs] nanoseconds. */
class RealConnectionPool(@JvmField val maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
    @JvmField val keepAliveDurationNs: Long = timeUnit.toNanos(keepAliveDuration)
    @JvmField val connections = ConcurrentLinkedQueue<RealConnection>()
    @JvmField val cleanupQueue = TaskRunner.INSTANCE.newQueue()

    /** The number of calls using [connection]. */
    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int = connection.calls.size
}
