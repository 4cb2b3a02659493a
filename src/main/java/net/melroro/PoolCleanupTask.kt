package net.melroro

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task
import java.net.Socket
import net.melroro.i_2
import net.melroro.k_2

class PoolCleanupTask(val pool: k_2, name: String) : Task(name, true) {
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
        var longestIdleConnection: i_2? = null
        var totalConnections = 0
        for (connection in pool.d) {
            synchronized(connection) {
                if (pool.b(
                        connection,
                        nanoTime
                    ) > 0
                ) {
                    // Only connections where pool.b returns a positive value are counted here, and
                    // they never become eviction candidates.
                    totalConnections++
                } else {
                    idleConnectionCount++
                    val idleDurationNs = nanoTime - connection.p
                    if (idleDurationNs > longIdleDurationNs) {
                        longIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
                Unit
            }
        }
        return when {
            longIdleDurationNs >= pool.a || idleConnectionCount > pool.e -> {
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    when {
                        connection.o_2.isNotEmpty() -> return 0L // In use.
                        // If p changed since the scan, this is not the idle period that was
                        // measured, so returning 0 rescans immediately.
                        connection.p + longIdleDurationNs != nanoTime -> return 0L // No longer idle.
                        else -> {
                            connection.i = true
                            pool.d.remove(connection)
                        }
                    }
                }
                // The socket is closed only after the connection is marked and removed from
                // pool.d, outside its lock.
                val socket: Socket = connection.c!!
                socket.closeQuietly()
                if (pool.d.isEmpty()) pool.b.cancelAll()
                0L
            }
            // Wait until the longest idle connection reaches the limit: with a limit of 300 s and
            // 120 s idle, the next run is in 180 s.
            idleConnectionCount > 0           -> pool.a - longIdleDurationNs
            totalConnections > 0              -> pool.a
            else                              -> -1L
        }
    }

}
