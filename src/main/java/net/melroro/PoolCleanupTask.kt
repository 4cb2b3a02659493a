package net.melroro

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task
import java.net.Socket

class PoolCleanupTask(val pool: RealConnectionPool, name: String) : Task(name, true) {
    /**
     * Closes the longest idle connection once it has been idle too long or too many
     * connections are idle. Returns the nanoseconds until the next run, or -1 when
     * the pool holds no connections.
     */
    override fun runOnce(): Long {
        // The scan and the recheck below both compare idle times against this single timestamp.
        val nanoTime: Long = System.nanoTime()
        // Starts at Long.MIN_VALUE so the first idle connection seen always becomes the longest
        // idle one.
        var longIdleDurationNs = Long.MIN_VALUE
        var idleConnectionCount = 0
        var longestIdleConnection: RealConnection? = null
        var inUseConnectionCount = 0
        for (connection in pool.connections) {
            synchronized(connection) {
                if (pool.pruneAndGetAllocationCount(
                        connection,
                        nanoTime
                    ) > 0
                ) {
                    // Only connections where pruneAndGetAllocationCount returns a positive value are
                    // counted here, and they never become eviction candidates.
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++
                    val idleDurationNs = nanoTime - connection.idleAtNs
                    if (idleDurationNs > longIdleDurationNs) {
                        longIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
                Unit
            }
        }
        return when {
            longIdleDurationNs >= pool.keepAliveDurationNs || idleConnectionCount > pool.maxIdleConnections -> {
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    when {
                        connection.calls.isNotEmpty() -> return 0L // In use.
                        // If idleAtNs changed since the scan, this is not the idle period that was
                        // measured, so returning 0 rescans immediately.
                        connection.idleAtNs + longIdleDurationNs != nanoTime -> return 0L // No longer idle.
                        else -> {
                            connection.noNewExchanges = true
                            pool.connections.remove(connection)
                        }
                    }
                }
                // The socket is closed only after the connection is marked and removed from
                // pool.connections, outside its lock.
                val socket: Socket = connection.socket!!
                socket.closeQuietly()
                if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                0L
            }
            // Wait until the longest idle connection reaches the limit: with a limit of 300 s and
            // 120 s idle, the next run is in 180 s.
            idleConnectionCount > 0           -> pool.keepAliveDurationNs - longIdleDurationNs
            inUseConnectionCount > 0          -> pool.keepAliveDurationNs
            else                              -> -1L
        }
    }

}
