/*
 * execute chooses Geocoder's listener API on API 33 and above, or a blocking call on a new thread
 * below that. Every outcome, whether a result, an error or an exception, funnels into deliver.
 * deliver posts either the first address line or a failure to the main thread. Failures carry no
 * reason.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.osmdroid.util.GeoPoint;

import java.util.List;
import java.util.Locale;

/**
 * Finds the address of a point with android.location.Geocoder and reports its first line, or the
 * failure, on the main thread. Written in Java so that implementers may take the address as String
 * or String?.
 */
public class ReverseGeocodeTask {
    /**
     * The success call always receives a non-null address line, because deliver rejects a null
     * one.
     */
    public interface ReverseGeocodeCallback {
        void onSuccessLocationFetched(String address);

        void onFailedLocationFetched();
    }

    private final Context mContext;
    private final GeoPoint currentLocationGeoPoint;
    private final ReverseGeocodeCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ReverseGeocodeTask(Context mContext, GeoPoint currentLocationGeoPoint, ReverseGeocodeCallback callback) {
        this.mContext = mContext;
        this.currentLocationGeoPoint = currentLocationGeoPoint;
        this.callback = callback;
    }

    public void execute() {
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        // The coordinates are read when execute runs, not at construction, so a change to the
        // GeoPoint in between is picked up.
        double lat = currentLocationGeoPoint.getLatitude();
        double lng = currentLocationGeoPoint.getLongitude();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // At most one address is requested.
            geocoder.getFromLocation(lat, lng, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    // The error message is dropped, and the error becomes a plain failure.
                    deliver(null);
                }
            });
        } else {
            new Thread(() -> {
                try {
                    // A null return is left for deliver to treat as a failure.
                    deliver(geocoder.getFromLocation(lat, lng, 1));
                } catch (Exception e) {
                    // This covers IOException from the service and IllegalArgumentException for
                    // coordinates out of range, for example a latitude of 95.
                    deliver(null);
                }
            }).start();
        }
    }

    private void deliver(List<Address> addresses) {
        // Three cases fail: a null list, an empty list, or a first address without a first line.
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null) {
            main.post(callback::onFailedLocationFetched);
        } else {
            // The line is held in a local so the posted lambda captures it.
            String address = addresses.get(0).getAddressLine(0);
            main.post(() -> callback.onSuccessLocationFetched(address));
        }
    }
}
