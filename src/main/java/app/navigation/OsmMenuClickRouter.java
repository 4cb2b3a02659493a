/*
 * Hands a view click to one of seven static layout-click handlers, chosen by the index set at
 * construction, along with the stored listener cast to the chosen class. The caller must pair
 * index and listener type; a mismatch throws ClassCastException when the click arrives.
 */
package app.navigation;

import android.view.View;

import com.example.satellitemap.fragments.Apod;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.OsmNavigationSatelliteMap;
import com.example.satellitemap.fragments.Tools;

import app.location.PurchaseDialog;

// Forwards a click to the handler selected by index.
public final class OsmMenuClickRouter implements View.OnClickListener {
    public final int index;
    /**
     * Real class expected per index: 0 Apod, 1 EvStation, 2 HomePage, 3 MyLocation, 4
     * OsmNavigationSatelliteMap, 5 Tools.
     */
    public final View.OnCreateContextMenuListener listener;

    public OsmMenuClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> Apod.onLayoutClick((Apod) listener, v);
            case 1 -> EvStation.onLayoutClick((EvStation) listener, v);
            case 2 -> HomePage.onLayoutClick((HomePage) listener, v);
            case 3 -> MyLocation.onLayoutClick((MyLocation) listener, v);
            case 4 -> OsmNavigationSatelliteMap.onLayoutClick((OsmNavigationSatelliteMap) listener, v);
            case 5 -> Tools.onLayoutClick((Tools) listener, v);
            // All other indexes, negative ones too, treat the listener as a PurchaseDialog.
            default -> PurchaseDialog.onLayoutClick((PurchaseDialog) listener, v);
        }
    }
}
