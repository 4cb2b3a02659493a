/*
 * Serves two unrelated callback roles through one class; which role applies depends on what the
 * caller puts in its three Object fields. As a native-ad listener it passes an Activity, a
 * LayoutInflater, a FrameLayout and the loaded ad to NativeAdLoader.Companion.AdmobNativeFull. As
 * a SQLiteEventStore.Function it reads dropped-event rows from a Cursor and groups them by log
 * source into the caller's map. It then fills a ClientMetrics.Builder with per-source metrics, the
 * upload time window, storage size and package name, and builds a ClientMetrics from it. Each role
 * casts the fields, so an instance built for one role throws ClassCastException if used for the
 * other.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import clientmetrics.ClientMetrics;
import clientmetrics.GlobalMetrics;
import clientmetrics.LogEventDropped;
import clientmetrics.LogSourceMetrics;
import clientmetrics.StorageMetrics;
import clientmetrics.TimeWindow;

import eventstore.EventStoreConfig;
import eventstore.SQLiteEventStore;
import eventstore.TimeWindowReader;

import android.app.Activity;

public final class EventStoreTask implements NativeAd.OnNativeAdLoadedListener, SQLiteEventStore.Function {
    /**
     * The fields are untyped so one instance can carry either role's arguments. In apply they hold
     * the event map, the ClientMetrics.Builder and the SQLiteEventStore.
     */
    public final Object eventMap;
    public final Object metricsBuilder;
    public final Object store;

    /**
     * Arguments come in the order store, eventMap, metricsBuilder, which differs from the order
     * the fields are declared in.
     */
    public EventStoreTask(Object store, Object eventMap, Object metricsBuilder) {
        this.store = store;
        this.eventMap = eventMap;
        this.metricsBuilder = metricsBuilder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Here the fields must hold Activity, LayoutInflater and FrameLayout in that order, or the casts
        // throw.
        NativeAdLoader.Companion.AdmobNativeFull(
                (Activity)store, (LayoutInflater)eventMap, (FrameLayout)metricsBuilder, nativeAd);
    }


    @Override
    public final Object apply(Object obj) {
        // obj must be a Cursor over the dropped-event rows. The map may already hold lists; those
        // are extended and reported as well.
        SQLiteEventStore eventStore = (SQLiteEventStore) this.store;
        Map<String, List<LogEventDropped>> map = (Map) this.eventMap;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.metricsBuilder;
        // Each row gives a log source in column 0, a reason code in column 1 and a dropped-event
        // count in column 2.
        Cursor cursor = (Cursor) obj;
        // Case 0 and the default branch share this value, so codes outside 0 to 6 are counted as
        // unknown instead of being skipped.
        LogEventDropped.Reason unknownReason = LogEventDropped.Reason.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            LogEventDropped.Reason reason;

            // Map the stored reason code to its enum value; unknown codes are logged
            switch (reasonCode) {
                case 0:
                    reason = unknownReason;
                    break;
                case 1:
                    reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = LogEventDropped.Reason.CACHE_FULL;
                    break;
                case 3:
                    reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = LogEventDropped.Reason.SERVER_ERROR;
                    break;
                default:
                    Logging.d(
                            "SQLiteEventStore",
                            "%d is not valid. No matched LogEventDropped-Reason found."
                                    + " Treated it as REASON_UNKNOWN",
                            Integer.valueOf(reasonCode));
                    reason = unknownReason;
                    break;
            }
            long eventsDroppedCount = cursor.getLong(2);
            // A source seen in several rows gets one list with an entry per row. For example, rows
            // (a,1,5) and (a,2,3) give a -> [5 MESSAGE_TOO_OLD, 3 CACHE_FULL].
            if (!map.containsKey(logSource)) {
                map.put(logSource, new ArrayList());
            }
            map.get(logSource).add(new LogEventDropped(eventsDroppedCount, reason));
        }
        // Adds one LogSourceMetrics per map key, in the map's iteration order, each wrapping a
        // read-only view of that key's list.
        Iterator<Map.Entry<String, List<LogEventDropped>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<LogEventDropped>> entry = it.next();
            builder.logSourceMetricsList.add(
                    new LogSourceMetrics(
                            entry.getKey(), Collections.unmodifiableList(entry.getValue())));
        }
        long currentTime = eventStore.wallClock.getTime();
        SQLiteDatabase database = eventStore.getDb();
        // endTransaction in the finally block closes the transaction even if the query throws. If
        // setTransactionSuccessful was not reached, the transaction is rolled back.
        database.beginTransaction();
        TimeWindow lastUploadWindow;
        try {
            // currentTime is passed to TimeWindowReader together with the cursor over the stored
            // last upload time, limited to one row.
            lastUploadWindow =
                    SQLiteEventStore.tryWithCursor(
                            database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                            new TimeWindowReader(currentTime));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.window = lastUploadWindow;
        long pageCount = eventStore.getPageCount();
        // Page size times the page count; with 4096-byte pages and 100 pages this is 409600.
        long pageBytes = eventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The reported limit is the one in EventStoreConfig.DEFAULT.
        long configLimit = EventStoreConfig.DEFAULT.getMaxStorageSizeInBytes();
        StorageMetrics sizeInfo = new StorageMetrics(pageBytes, configLimit);
        builder.globalMetrics = new GlobalMetrics(sizeInfo);
        builder.appNamespace = eventStore.packageName.get();
        // unmodifiableList is a view, so later additions to builder.logSourceMetricsList stay visible
        // through the returned object.
        return new ClientMetrics(
                builder.window,
                Collections.unmodifiableList(builder.logSourceMetricsList),
                builder.globalMetrics,
                builder.appNamespace);
    }
}
