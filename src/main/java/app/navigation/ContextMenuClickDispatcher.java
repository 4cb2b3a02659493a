/*
 * Dispatches a view click to one of eight static handlers, seven on fragment classes and one on
 * LocationClickHandler, picked by the index set at construction. The target is held under the
 * broad View.OnCreateContextMenuListener type and cast to the handler's class only when a click
 * arrives, so an index paired with the wrong target type throws ClassCastException at that moment
 * rather than when the listener is built.
 */
package app.navigation;

import android.view.View;

import app.location.LocationClickHandler;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.FlightSearch;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.SpeedMeter;
import com.example.satellitemap.fragments.TripPlanner;

public final class ContextMenuClickDispatcher implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    public final int index;

    public ContextMenuClickDispatcher(View.OnCreateContextMenuListener target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AreaCalculator.moveToGpsFromClick((AreaCalculator) target, view);
                break;
            case 1:
                FlightSearch.onBackClick((FlightSearch) target, view);
                break;
            case 2:
                HomePage.onWeatherClicked((HomePage) target, view);
                break;
            case 3:
                MapViewNavigation.onWalkCardClick((MapViewNavigation) target, view);
                break;
            case 4:
                MyLocation.onSearchClick((MyLocation) target, view);
                break;
            case 5:
                SpeedMeter.onAnalogueButtonClicked((SpeedMeter) target, view);
                break;
            case 6:
                TripPlanner.onFlightSearchClick((TripPlanner) target, view);
                break;
            // Index 7 and any other value outside 0 to 6, negatives included, go to
            // LocationClickHandler, so the target must be that type or the cast throws
            // ClassCastException.
            default:
                LocationClickHandler.handleClick((LocationClickHandler) target, view);
                break;
        }
    }
}
