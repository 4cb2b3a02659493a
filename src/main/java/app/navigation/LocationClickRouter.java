/*
 * Passes a view click to a static view-click handler that needs no fragment: index 0 goes to
 * MyLocation and every other index to SatelliteMap.
 */
package app.navigation;

import android.view.View;

import com.example.satellitemap.fragments.MyLocation;
import com.example.satellitemap.fragments.SatelliteMap;

// Forwards a click to the static handler selected by index.
public final class LocationClickRouter implements View.OnClickListener {
    public final int index;

    public LocationClickRouter(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> MyLocation.onViewClick(v);
            default -> SatelliteMap.onViewClick(v);
        }
    }
}
