/*
 * Routes a view click to one of four static action-click handlers by the index fixed at
 * construction, passing the stored fragment cast to that handler's class. Index 0 needs an
 * AreaCalculator, 1 an EvStation, 2 a MyLocation, and any other index a SatelliteMap, or the click
 * throws ClassCastException.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.SatelliteMap;

// Forwards a click to the fragment handler selected by index.
public final class SatelliteClickRouter implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public SatelliteClickRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AreaCalculator.onActionClick((AreaCalculator) fragment, v);
            case 1 -> EvStation.onActionClick((EvStation) fragment, v);
            case 2 -> MyLocation.onActionClick((MyLocation) fragment, v);
            default -> SatelliteMap.onActionClick((SatelliteMap) fragment, v);
        }
    }
}
