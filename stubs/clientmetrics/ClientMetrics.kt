// Stand-in for Google transport-runtime's client metrics values under their shrunk names, as
// app.ads.EventStoreTask builds them from the event store.
package clientmetrics

/** The window the metrics cover (TimeWindow). */
class f_2(@JvmField val startMs: Long, @JvmField val endMs: Long)

/** A count of events dropped for one reason (LogEventDropped). */
class c_2(@JvmField val eventsDroppedCount: Long, @JvmField val reason: a_2) {
    enum class a_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}

/** The dropped events of one log source (LogSourceMetrics). */
class d_2(@JvmField val logSource: String, @JvmField val logEventDropped: List<c_2>)

/** Storage in use against its limit (StorageMetrics). */
class e_2(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)

/** Metrics of the whole store (GlobalMetrics). */
class b_2(@JvmField val storageMetrics: e_2)

/** All of it, for one app (ClientMetrics), and its builder a_3. */
class a_2(@JvmField val window: f_2, @JvmField val logSourceMetrics: List<d_2>, @JvmField val globalMetrics: b_2, @JvmField val appNamespace: String) {
    class a_3 {
        @JvmField var a: f_2? = null
        @JvmField val b: MutableList<d_2> = ArrayList()
        @JvmField var c: b_2? = null
        @JvmField var d: String? = null
    }
}
