/*
 * Sends a view click to one of seven static card-click handlers, chosen by the index given at
 * construction, and hands over the stored listener cast to the chosen class. A wrong pairing of
 * index and listener type shows up only when the click happens, as a ClassCastException.
 */
package app.navigation;

import android.view.View;

import com.example.satellitemap.fragments.Apod;
import com.example.satellitemap.fragments.HeatMap;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.NearByPlacesCategories;
import com.example.satellitemap.fragments.Tools;

import app.location.PurchaseDialog;

// Forwards a click to the handler selected by index.
public final class CategoryMenuClickRouter implements View.OnClickListener {
    public final int index;
    /**
     * Typed as a context-menu listener only for storage; its real class must match the index: 0
     * Apod, 1 HeatMap, 2 HomePage, 3 MyLocation, 4 NearByPlacesCategories, 5 Tools.
     */
    public final View.OnCreateContextMenuListener listener;

    public CategoryMenuClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> Apod.onCardClick((Apod) listener, v);
            case 1 -> HeatMap.onCardClick((HeatMap) listener, v);
            case 2 -> HomePage.onCardClick((HomePage) listener, v);
            case 3 -> MyLocation.onCardClick((MyLocation) listener, v);
            case 4 -> NearByPlacesCategories.onCardClick((NearByPlacesCategories) listener, v);
            case 5 -> Tools.onCardClick((Tools) listener, v);
            // Indexes outside 0 to 5 all route here and treat the listener as a PurchaseDialog.
            default -> PurchaseDialog.onCardClick((PurchaseDialog) listener, v);
        }
    }
}
