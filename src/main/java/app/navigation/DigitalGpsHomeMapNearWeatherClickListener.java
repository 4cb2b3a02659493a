/*
 * Sends a view click to one of six static handlers on different fragment classes, chosen by the
 * index given at construction; the held Fragment is cast to the matching class only at click time,
 * so an index paired with the wrong fragment type throws ClassCastException when tapped.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.DigitalLevel;
import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.weather;

public final class DigitalGpsHomeMapNearWeatherClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public DigitalGpsHomeMapNearWeatherClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: DigitalLevel.onBackClicked((DigitalLevel) target, view); break;
            case 1: GpsNavigation.searchIconClick((GpsNavigation) target, view); break;
            case 2: HomePage.onStreetViewClicked((HomePage) target, view); break;
            case 3: MapViewNavigation.onTrafficViewClick((MapViewNavigation) target, view); break;
            case 4: NearByPlaces.onTerrainViewClick((NearByPlaces) target, view); break;
            // Index 5 and every value outside 0 to 4 reach the weather fragment's back handler.
            default: weather.onBackButtonClick((weather) target, view); break;
        }
    }
}
