// Stand-in for Play services location's fused provider: hands on to android.location.LocationManager.
// Updates come from every enabled provider but the passive one; the newest last known fix, if any, is
// posted first, as the fused provider answers at once with its cached fix. Delivery is always posted to
// the given looper, never made inside the request call. A new request of the same listener replaces the
// earlier one, from any client, as the location service holds the requests.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private static final Map<LocationListener, android.location.LocationListener> active = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        android.location.LocationListener forward = listener::onLocationChanged;
        android.location.LocationListener earlier = active.put(listener, forward);
        if (earlier != null) {
            manager.removeUpdates(earlier);
        }
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, forward, looper);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            Location fix = last;
            new Handler(looper).post(() -> {
                if (active.get(listener) == forward) {
                    listener.onLocationChanged(fix);
                }
            });
        }
    }

    public void removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener forward = active.remove(listener);
        if (forward != null) {
            manager.removeUpdates(forward);
        }
    }
}
