/*
 * Maps a view click onto one of six static icon-click handlers by the index fixed at construction,
 * passing the stored listener cast to that handler's class, so index and listener type have to
 * agree or the click throws ClassCastException.
 */
package app.navigation;

import android.view.View;

import com.example.satellitemap.fragments.Apod;
import com.example.satellitemap.fragments.EvStation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.Tools;

import app.location.PurchaseDialog;

// Forwards a click to the handler selected by index.
public final class EvStationMenuClickRouter implements View.OnClickListener {
    /**
     * Must be an Apod for index 0, an EvStation for 1, a HomePage for 2, a MyLocation for 3, a
     * Tools for 4, and a PurchaseDialog for any other index.
     */
    public final View.OnCreateContextMenuListener listener;
    public final int index;

    public EvStationMenuClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> Apod.onIconClick((Apod) listener, v);
            case 1 -> EvStation.onIconClick((EvStation) listener, v);
            case 2 -> HomePage.onIconClick((HomePage) listener, v);
            case 3 -> MyLocation.onIconClick((MyLocation) listener, v);
            case 4 -> Tools.onIconClick((Tools) listener, v);
            default -> PurchaseDialog.onIconClick((PurchaseDialog) listener, v);
        }
    }
}
