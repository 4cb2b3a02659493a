/*
 * Serves three separate callback roles through two untyped fields, so the role an instance is
 * built for fixes what those fields must hold. As an event-store function it reads a batch of
 * persisted events with their metadata from a database. As a marker listener it hands a tapped
 * marker to the NearByPlaces handler, and as a task continuation it passes a finished task to
 * FcmBroadcastProcessor. Each method casts both fields, so using an instance in a role it was not
 * built for throws ClassCastException.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.example.satellitemap.fragments.NearByPlaces;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.HashMap;
import java.util.Set;

import eventstore.MetadataReader;
import eventstore.SQLiteEventStore;

import app.geo.EvResult;

public final class MapTapAndIntentHandler implements Marker.OnMarkerClickListener, SQLiteEventStore.Function, Continuation {
    /**
     * Holds an SQLiteEventStore for apply, a NearByPlaces for onMarkerClick, or a Context for
     * then; the second field holds the matching TransportContext, EvResult or Intent.
     */
    public final Object first;
    public final Object second;

    public MapTapAndIntentHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Loads the events for the query, tops the batch up from the other priorities,
    // then attaches the stored metadata to each event.
    @Override
    public final Object apply(Object v) {
        var store = (SQLiteEventStore) this.first;
        var query = (TransportContext) this.second;
        var database = (SQLiteDatabase) v;
        var events = store.loadEvents(database, query, store.config.getLoadBatchSize());
        // Each extra query asks only for the room left under the load batch size, and the loop stops
        // once no room is left.
        int remaining;
        for (var priority : Priority.values()) {
            // Skips the priority the first query already loaded.
            if (priority != query.getPriority()) {
                // For example, with a batch size of 200 and 150 events already loaded, the next
                // priority is asked for at most 50; if it returns all 50, remaining reaches 0 and
                // the loop ends.
                remaining = store.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                var builder = TransportContext.builder();
                builder.setBackendName(query.getBackendName());
                builder.setPriority(priority);
                builder.setExtras(query.getExtras());
                events.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        var map = new HashMap<Long, Set<SQLiteEventStore.Metadata>>();
        var sb = new StringBuilder();
        sb.append("event_id IN (");
        // Builds the id list for the metadata query; events with ids 4, 7 and 9 give the clause
        // event_id IN (4,7,9), with no comma after the last id.
        for (var row = 0; row < events.size(); row++) {
            sb.append(events.get(row).getId());
            if (row < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MetadataReader(map));
        var iterator = events.listIterator();
        while (iterator.hasNext()) {
            var event = iterator.next();
            // Events without stored metadata keep their loaded entry unchanged.
            if (!map.containsKey(event.getId())) {
                continue;
            }
            var builder = event.getEvent().toBuilder();
            for (SQLiteEventStore.Metadata metadataEntry : map.get(event.getId())) {
                builder.addMetadata(metadataEntry.key, metadataEntry.value);
            }
            // Setting through the list iterator replaces the event in place, so the returned list
            // keeps the order in which events were loaded.
            iterator.set(PersistedEvent.create(event.getId(), event.getTransportContext(), builder.build()));
        }
        return events;
    }

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        return NearByPlaces.ResponseCallback.MarkerResponseCallback.handleMarkerClick((NearByPlaces) this.first, (EvResult) this.second, marker, mapView);
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.afterServiceStarted((Context) this.first, (Intent) this.second, task);
    }
}
