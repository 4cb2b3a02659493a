/*
 * Dispatches a view click to one of seven static handlers across several fragment classes, using
 * the index fixed at construction; the stored Fragment is cast to the handler's class only on
 * click, so a target whose type does not match its index throws ClassCastException then.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.CarSearch;
import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.SpeedMeter;
import com.example.satellitemap.fragments.TripPlanner;

public final class CarGpsHomeMapNearTripClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public CarGpsHomeMapNearTripClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 5 are matched exactly; 6 and every other value, negatives included, reach
        // the trip planner's car search handler.
        switch (index) {
            case 0: CarSearch.onBackClicked((CarSearch) target, view); break;
            case 1: GpsNavigation.defaultViewClick((GpsNavigation) target, view); break;
            case 2: HomePage.onApodClicked((HomePage) target, view); break;
            case 3: MapViewNavigation.onBackButtonClick((MapViewNavigation) target, view); break;
            case 4: NearByPlaces.onBackClick((NearByPlaces) target, view); break;
            case 5: SpeedMeter.onStartButtonClicked((SpeedMeter) target, view); break;
            default: TripPlanner.onCarSearchClick((TripPlanner) target, view); break;
        }
    }
}
