/*
 * Forwards a view click to one of six static fragment handlers, chosen by an index set at
 * construction. The target is stored as a Fragment and cast only when the click arrives, so
 * pairing an index with the wrong fragment type fails at click time.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.CompassTool;
import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.TripPlanner;

public final class CompassGpsHomeMapNearTripClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public CompassGpsHomeMapNearTripClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: CompassTool.onBackClicked((CompassTool) target, view); break;
            case 1: GpsNavigation.satelliteViewClick((GpsNavigation) target, view); break;
            case 2: HomePage.onEarthMapClicked((HomePage) target, view); break;
            case 3: MapViewNavigation.onDefaultViewClick((MapViewNavigation) target, view); break;
            case 4: NearByPlaces.onLayersClick((NearByPlaces) target, view); break;
            // Catches index 5 and any value outside 0 to 4, so such a listener needs a TripPlanner
            // target.
            default: TripPlanner.onBackClick((TripPlanner) target, view); break;
        }
    }
}
