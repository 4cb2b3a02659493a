/*
 * Routes a view click to one of six static handlers on different fragment classes, selected by the
 * index fixed at construction; the stored Fragment is cast to the chosen class only when the click
 * comes in, so a wrong pairing throws ClassCastException at that moment.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.Tools;
import com.example.satellitemap.fragments.WebcamList;

public final class GpsHomeMapNearToolsWebcamClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public GpsHomeMapNearToolsWebcamClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: GpsNavigation.terrainViewClick((GpsNavigation) target, view); break;
            case 1: HomePage.onMyLocationClicked((HomePage) target, view); break;
            case 2: MapViewNavigation.onSatelliteViewClick((MapViewNavigation) target, view); break;
            case 3: NearByPlaces.onSatelliteViewClick((NearByPlaces) target, view); break;
            case 4: Tools.onCompassClick((Tools) target, view); break;
            // Index 5 and any other value beyond 0 to 4, negatives included, go to the webcam
            // list's back handler.
            default: WebcamList.onBackClick((WebcamList) target, view); break;
        }
    }
}
