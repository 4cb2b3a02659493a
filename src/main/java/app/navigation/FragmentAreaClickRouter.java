/*
 * Routes a view click to one of six static text-click handlers according to the index chosen at
 * construction, with the stored fragment cast to the selected class. Because the cast runs on each
 * click, a fragment of the wrong class is caught only then, as a ClassCastException.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MagneticFieldDetecter;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.SatelliteMap;

// Forwards a click to the fragment handler selected by index.
public final class FragmentAreaClickRouter implements View.OnClickListener {
    /**
     * Index 0 expects an AreaCalculator, 1 an EvStation, 2 a HomePage, 3 a MagneticFieldDetecter,
     * and 4 a MyLocation.
     */
    public final Fragment fragment;
    public final int index;

    public FragmentAreaClickRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AreaCalculator.onTextClick((AreaCalculator) fragment, v);
            case 1 -> EvStation.onTextClick((EvStation) fragment, v);
            case 2 -> HomePage.onTextClick((HomePage) fragment, v);
            case 3 -> MagneticFieldDetecter.onTextClick((MagneticFieldDetecter) fragment, v);
            case 4 -> MyLocation.onTextClick((MyLocation) fragment, v);
            // Any index outside 0 to 4 reaches SatelliteMap, so the fragment must then be a
            // SatelliteMap.
            default -> SatelliteMap.onTextClick((SatelliteMap) fragment, v);
        }
    }
}
