package app.navigation;

import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.ResponseCallback;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ExecutorService;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import app.geo.EvResult;

// Serves two unrelated callbacks; the meaning of first and second depends on which one is used.
public final class EvStationTokenListener implements Marker.OnMarkerClickListener, AppCheckTokenListener {
    public final Object first;
    public final Object second;

    public EvStationTokenListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * For marker taps, first must be an EvStation and second an EvResult; the boolean comes
     * straight from ResponseCallback.onMarkerTapped.
     */
    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        return ResponseCallback.onMarkerTapped((EvStation) first, (EvResult) second, marker, mapView);
    }

    /**
     * For App Check, first must be an ExecutorService and second a TokenChangeListener. A wrongly
     * paired instance throws ClassCastException only when this callback fires.
     */
    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        AndroidAppCheckTokenProvider.notifyTokenChange((ExecutorService) first, (TokenProvider.TokenChangeListener) second, appCheckTokenResult);
    }
}
