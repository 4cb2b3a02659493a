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

import clientmetrics.f_2;

import eventstore.e_2;
import eventstore.l_2;
import eventstore.t_2;

import android.app.Activity;

/**
 * The three Object fields are cast differently in each callback, so an instance must be built with
 * argument types matching the callback it serves.
 */
public final class EventStoreTask implements NativeAd.OnNativeAdLoadedListener, t_2.a_2 {
    public final Object eventMap;
    public final Object metricsBuilder;
    public final Object store;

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
        t_2 eventStore = (t_2) this.store;
        Map<String, List<clientmetrics.c_2>> map = (Map) this.eventMap;
        clientmetrics.a_2.a_3 builder = (clientmetrics.a_2.a_3) this.metricsBuilder;
        // Each row gives a string key in column 0, a reason code in column 1 and a long in column
        // 2.
        Cursor cursor = (Cursor) obj;
        clientmetrics.c_2.a_2 unknownReason = clientmetrics.c_2.a_2.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            clientmetrics.c_2.a_2 reason;

            // Map the stored reason code to its enum value; unknown codes are logged
            switch (reasonCode) {
                case 0:
                    reason = unknownReason;
                    break;
                case 1:
                    reason = clientmetrics.c_2.a_2.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = clientmetrics.c_2.a_2.CACHE_FULL;
                    break;
                case 3:
                    reason = clientmetrics.c_2.a_2.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = clientmetrics.c_2.a_2.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = clientmetrics.c_2.a_2.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = clientmetrics.c_2.a_2.SERVER_ERROR;
                    break;
                // Codes outside 0 to 6 are logged and then treated like code 0.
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
            // Rows sharing a key go into one list, in cursor order.
            if (!map.containsKey(logSource)) {
                map.put(logSource, new ArrayList());
            }
            map.get(logSource).add(new clientmetrics.c_2(eventsDroppedCount, reason));
        }
        Iterator<Map.Entry<String, List<clientmetrics.c_2>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<clientmetrics.c_2>> entry = it.next();
            builder.b.add(
                    new clientmetrics.d_2(
                            entry.getKey(), Collections.unmodifiableList(entry.getValue())));
        }
        long currentTime = eventStore.v.getTime();
        SQLiteDatabase database = eventStore.p();
        // endTransaction in finally closes the transaction even when the query throws.
        database.beginTransaction();
        f_2 lastUploadWindow;
        try {
            lastUploadWindow =
                    t_2.E(
                            database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                            new l_2(currentTime));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.a = lastUploadWindow;
        long pageCount = eventStore.r();
        // Page size times the page count; with 4096-byte pages and 100 pages this is 409600.
        long pageBytes = eventStore.p().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long configLimit = e_2.a.b;
        clientmetrics.e_2 sizeInfo = new clientmetrics.e_2(pageBytes, configLimit);
        builder.c = new clientmetrics.b_2(sizeInfo);
        builder.d = eventStore.y.get();
        // unmodifiableList is a view, so later additions to builder.b stay visible through the
        // returned object.
        return new clientmetrics.a_2(
                builder.a,
                Collections.unmodifiableList(builder.b),
                builder.c,
                builder.d);
    }
}
