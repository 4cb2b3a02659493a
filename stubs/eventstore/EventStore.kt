// Stand-in for Google transport-runtime's SQLite event store and its pieces under their shrunk names, as
// app/ads/EventStoreTask and app/navigation/MapTapAndIntentHandler call them. The store's database and event query
// are left to a subclass: nothing in the app creates a store.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.time.Clock
import java.util.function.Supplier

/** The event store: clock v, settings x, package name y. */
abstract class t_2(@JvmField val v: Clock, @JvmField val x: e_2, @JvmField val y: Supplier<String>) {
    /** A step that reads a cursor or a database. */
    interface a_2<T, U> {
        fun apply(t: T): U
    }

    /** One metadata pair of an event. */
    data class b_2(@JvmField val a: String, @JvmField val b: String)

    abstract fun p(): SQLiteDatabase

    /** Up to [limit] stored events for [context]. */
    abstract fun C(database: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent>

    /** The database's page count. */
    fun r(): Long = p().compileStatement("PRAGMA page_count").simpleQueryForLong()

    companion object {
        /** Applies [function] to [cursor], then closes it. */
        @JvmStatic
        fun <T> E(cursor: Cursor, function: a_2<Cursor, T>): T = cursor.use { function.apply(it) }
    }
}

/** Store settings: maximum size [b] in bytes and events per load c(). */
class e_2(@JvmField val b: Long, private val loadBatchSize: Int) {
    fun c() = loadBatchSize

    companion object {
        @JvmField
        val a = e_2(10L * 1024 * 1024, 200)
    }
}

/** Reads the last metrics upload time: the window from it to [now]. */
class l_2(private val now: Long) : t_2.a_2<Cursor, clientmetrics.f_2> {
    override fun apply(t: Cursor) = clientmetrics.f_2(if (t.moveToNext()) t.getLong(0) else 0L, now)
}

/** Reads event_id, name, value rows into [metadata] by event id. */
class r_2(private val metadata: MutableMap<Long, MutableSet<t_2.b_2>>) : t_2.a_2<Cursor, Any?> {
    override fun apply(t: Cursor): Any? {
        while (t.moveToNext()) metadata.getOrPut(t.getLong(0)) { HashSet() }.add(t_2.b_2(t.getString(1), t.getString(2)))
        return null
    }
}
