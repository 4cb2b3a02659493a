/*
 * Dispatches a view click to one of five static fragment handlers by the index given at
 * construction, casting the held Fragment to the handler's class only when the click arrives.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.Tools;
import com.example.satellitemap.fragments.weather;

public final class GpsMapNearToolsWeatherClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public GpsMapNearToolsWeatherClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: GpsNavigation.gpsClick((GpsNavigation) target, view); break;
            case 1: MapViewNavigation.onStartNavigatingClick((MapViewNavigation) target, view); break;
            case 2: NearByPlaces.onDefaultViewClick((NearByPlaces) target, view); break;
            case 3: Tools.onBackClick((Tools) target, view); break;
            // Index 4 and every value outside 0 to 3 end here, so the target must then be a
            // weather fragment.
            default: weather.onSearchIconClick((weather) target, view); break;
        }
    }
}
