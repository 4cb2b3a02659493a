// Stand-in for Google transport-runtime's client metrics values, as app.ads.EventStoreTask builds them from the
// event store: the library's own classes are made only through their builders (their constructors are
// package-private).
package clientmetrics

/** The window the metrics cover. */
class TimeWindow(@JvmField val startMs: Long, @JvmField val endMs: Long)

/** A count of events dropped for one reason. */
class LogEventDropped(@JvmField val eventsDroppedCount: Long, @JvmField val reason: Reason) {
    enum class Reason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}

/** The dropped events of one log source. */
class LogSourceMetrics(@JvmField val logSource: String, @JvmField val logEventDropped: List<LogEventDropped>)

/** Storage in use against its limit. */
class StorageMetrics(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)

/** Metrics of the whole store. */
class GlobalMetrics(@JvmField val storageMetrics: StorageMetrics)

/** All of it, for one app, and its builder. */
class ClientMetrics(@JvmField val window: TimeWindow, @JvmField val logSourceMetrics: List<LogSourceMetrics>, @JvmField val globalMetrics: GlobalMetrics, @JvmField val appNamespace: String) {
    class Builder {
        @JvmField var window: TimeWindow? = null
        @JvmField val logSourceMetricsList: MutableList<LogSourceMetrics> = ArrayList()
        @JvmField var globalMetrics: GlobalMetrics? = null
        @JvmField var appNamespace: String? = null
    }
}
