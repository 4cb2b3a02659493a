/*
 * Dispatches a view click to one of seven static menu-click handlers, selected by an index set
 * once at construction, and passes along the stored listener cast to the handler's class. The
 * listener is typed only as a context-menu listener, so the index decides its real class: 0
 * AreaCalculator, 1 EvStation, 2 HomePage, 3 IsoCodes, 4 MyLocation, 5 SatelliteMap.
 */
package app.navigation;

import android.view.View;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.IsoCodes;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.SatelliteMap;

import app.location.NoInternetDialog;

// Forwards a click to the handler selected by index.
public final class AreaMenuClickRouter implements View.OnClickListener {
    public final int index;
    public final View.OnCreateContextMenuListener listener;

    public AreaMenuClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AreaCalculator.onMenuClick((AreaCalculator) listener, v);
            case 1 -> EvStation.onMenuClick((EvStation) listener, v);
            case 2 -> HomePage.onMenuClick((HomePage) listener, v);
            case 3 -> IsoCodes.onMenuClick((IsoCodes) listener, v);
            case 4 -> MyLocation.onMenuClick((MyLocation) listener, v);
            case 5 -> SatelliteMap.onMenuClick((SatelliteMap) listener, v);
            // Every other index, negative ones included, lands here, so the listener must then be
            // a NoInternetDialog or the cast throws ClassCastException.
            default -> NoInternetDialog.onMenuClick((NoInternetDialog) listener, v);
        }
    }
}
