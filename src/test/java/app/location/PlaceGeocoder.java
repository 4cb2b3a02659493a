/*
 * Robolectric shadow that answers Geocoder's listener-based lookups from the static PLACES map,
 * which all Geocoder instances share. A non-null error makes every lookup report that text to
 * onError instead. reset, marked @Resetter and also called by the tests, empties both.
 */
package app.location;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Test geocoder: knows the places put in PLACES (by name and by point); ERROR makes every lookup fail. */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    public static final Map<String, double[]> PLACES = new HashMap<>();
    public static String error;

    public static void add(String name, double lat, double lng) {
        PLACES.put(name, new double[] {lat, lng});
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
        error = null;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        if (error != null) {
            listener.onError(error);
            return;
        }
        List<Address> found = new ArrayList<>();
        double[] p = PLACES.get(name);
        if (p != null) {
            found.add(address(name, p));
        }
        listener.onGeocode(found);
    }

    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
        if (error != null) {
            listener.onError(error);
            return;
        }
        List<Address> found = new ArrayList<>();
        for (Map.Entry<String, double[]> e : PLACES.entrySet()) {
            // A place matches when both coordinates lie within 1e-3 degrees. 48.8584, 2.2945
            // matches itself, 10, 10 matches nothing, and several matches come in HashMap order.
            if (Math.abs(e.getValue()[0] - lat) < 1e-3 && Math.abs(e.getValue()[1] - lng) < 1e-3) {
                found.add(address(e.getKey(), e.getValue()));
            }
        }
        listener.onGeocode(found);
    }

    private static Address address(String name, double[] p) {
        Address a = new Address(Locale.US);
        a.setLatitude(p[0]);
        a.setLongitude(p[1]);
        a.setAddressLine(0, name);
        return a;
    }
}
