/*
 * Routes a view click to one of six static handlers on different fragment classes, chosen by an
 * index fixed when the listener is built. The target is held as a plain Fragment and cast to the
 * handler's type only when a click arrives, so a mismatched pair fails at click time with a
 * ClassCastException, not at construction.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.SpeedMeter;
import com.example.satellitemap.fragments.TripPlanner;

public final class AreaGpsHomeMapSpeedTripClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public AreaGpsHomeMapSpeedTripClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: AreaCalculator.resetOverlaysFromClick((AreaCalculator) target, view); break;
            case 1: GpsNavigation.layersClick((GpsNavigation) target, view); break;
            case 2: HomePage.onWorldWondersClicked((HomePage) target, view); break;
            case 3: MapViewNavigation.onLayersClick((MapViewNavigation) target, view); break;
            case 4: SpeedMeter.onDigitalButtonClicked((SpeedMeter) target, view); break;
            // Every index other than 0 to 4, negatives included, lands here, so such a listener
            // needs a TripPlanner target.
            default: TripPlanner.onHotelSearchClick((TripPlanner) target, view); break;
        }
    }
}
