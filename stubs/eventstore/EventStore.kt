// Stand-in for Google transport-runtime's SQLite event store and its pieces, which the library keeps package-private
// or private, as app/ads/EventStoreTask and app/navigation/MapTapAndIntentHandler call them. The store's database and
// event query are left to a subclass: nothing in the app creates a store.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import clientmetrics.TimeWindow
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.time.Clock
import java.util.function.Supplier

/** The event store: its wall clock, settings and package name. */
abstract class SQLiteEventStore(@JvmField val wallClock: Clock, @JvmField val config: EventStoreConfig, @JvmField val packageName: Supplier<String>) {
    /** A step that reads a cursor or a database. */
    interface Function<T, U> {
        fun apply(t: T): U
    }

    /** One metadata pair of an event. */
    data class Metadata(@JvmField val key: String, @JvmField val value: String)

    abstract fun getDb(): SQLiteDatabase

    /** Up to [limit] stored events for [context]. */
    abstract fun loadEvents(database: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent>

    /** The database's page count. */
    fun getPageCount(): Long = getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()

    companion object {
        /** Applies [function] to [cursor], then closes it. */
        @JvmStatic
        fun <T> tryWithCursor(cursor: Cursor, function: Function<Cursor, T>): T = cursor.use { function.apply(it) }
    }
}

/** Store settings: the maximum size in bytes and the number of events one load takes. */
class EventStoreConfig(val maxStorageSizeInBytes: Long, val loadBatchSize: Int) {
    companion object {
        @JvmField
        val DEFAULT = EventStoreConfig(10L * 1024 * 1024, 200)
    }
}

/** Reads the last metrics upload time: the window from it to [now]. */
class TimeWindowReader(private val now: Long) : SQLiteEventStore.Function<Cursor, TimeWindow> {
    override fun apply(t: Cursor) = TimeWindow(if (t.moveToNext()) t.getLong(0) else 0L, now)
}

/** Reads event_id, name, value rows into [metadata] by event id. */
class MetadataReader(private val metadata: MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>) : SQLiteEventStore.Function<Cursor, Any?> {
    override fun apply(t: Cursor): Any? {
        while (t.moveToNext()) metadata.getOrPut(t.getLong(0)) { HashSet() }.add(SQLiteEventStore.Metadata(t.getString(1), t.getString(2)))
        return null
    }
}
