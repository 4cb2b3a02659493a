package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.example.satellitemap.fragments.NearByPlaces;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import q4.r_2;
import q4.t_2;

import app.geo.EvResult;

/**
 * One class serves three callbacks. first and second are typed Object and mean something different
 * for each callback, so each method casts them to what it expects.
 */
public final class MapTapAndIntentHandler implements Marker.OnMarkerClickListener, t_2.a_2, Continuation {
    public final Object first;
    public final Object second;

    public MapTapAndIntentHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Loads the events for the query, tops the batch up from the other g4.d_2 values,
    // then attaches the stored metadata to each event.
    @Override
    public final Object apply(Object v) {
        var store = (t_2) this.first;
        var query = (j4.m_2) this.second;
        var database = (SQLiteDatabase) v;
        var events = store.C(database, query, store.x.c());
        // Each extra query asks only for the room left under store.x.c(), and the loop stops once
        // no room is left.
        int remaining;
        for (var type : g4.d_2.values()) {
            // Skips the type the first query already loaded.
            if (type != query.d()) {
                remaining = store.x.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                var builder = j4.m_2.a();
                builder.b(query.b());
                builder.c(type);
                builder.b = query.c();
                events.addAll(store.C(database, builder.a(), remaining));
            }
        }
        var map = new HashMap<Long, Set<t_2.b_2>>();
        var sb = new StringBuilder();
        // Builds event_id IN (id1,id2,...) with commas between ids and none trailing. With no
        // events it becomes IN (), which SQLite accepts and which matches no row.
        sb.append("event_id IN (");
        for (var row = 0; row < events.size(); row++) {
            sb.append(((q4.j_2) events.get(row)).b());
            if (row < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        t_2.E(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new r_2(map));
        // Events without metadata stay as they are. The others are replaced in place by a copy
        // carrying the added name and value pairs.
        var iterator = (ListIterator) events.listIterator();
        while (iterator.hasNext()) {
            var event = (q4.j_2) iterator.next();
            if (!map.containsKey(event.b())) {
                continue;
            }
            var builder = event.a().i();
            for (t_2.b_2 metadataEntry : map.get(event.b())) {
                builder.a(metadataEntry.a, metadataEntry.b);
            }
            iterator.set(new q4.b_2(event.b(), event.c(), builder.b()));
        }
        return events;
    }

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        return NearByPlaces.ResponseCallback.MarkerResponseCallback.handleMarkerClick((NearByPlaces) this.first, (EvResult) this.second, marker, mapView);
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.c((Context) this.first, (Intent) this.second, task);
    }
}
