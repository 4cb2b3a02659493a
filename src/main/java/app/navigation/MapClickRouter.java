/*
 * Directs a view click to one of three static option-click handlers, chosen by the index given at
 * construction, with the stored fragment cast to that handler's class. Index 0 needs an
 * AreaCalculator, 1 an EvStation, and any other index a MapViewNavigation, or the cast throws
 * ClassCastException.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.MapViewNavigation;

// Forwards a click to the fragment handler selected by index.
public final class MapClickRouter implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public MapClickRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AreaCalculator.onOptionClick((AreaCalculator) fragment, v);
            case 1 -> EvStation.onOptionClick((EvStation) fragment, v);
            default -> MapViewNavigation.onOptionClick((MapViewNavigation) fragment, v);
        }
    }
}
