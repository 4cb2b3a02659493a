/*
 * Calls one of eight static button-click handlers for each view click, picking it by the index
 * supplied at construction and passing the stored fragment cast to that handler's class. Only the
 * cast checks that index and fragment belong together, and it throws ClassCastException on the
 * click if they disagree.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AltitudeFinder;
import com.example.satellitemap.fragments.CurrencyConverter;
import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.NearByPlaces;
import com.example.satellitemap.fragments.Tools;
import com.example.satellitemap.fragments.WorldWonders;

// Forwards a click to the fragment handler selected by index.
public final class FragmentClickRouter implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Expected fragment class by index: 0 AltitudeFinder, 1 CurrencyConverter, 2 GpsNavigation, 3
     * HomePage, 4 MapViewNavigation, 5 NearByPlaces, 6 Tools.
     */
    public final int index;

    public FragmentClickRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AltitudeFinder.onButtonClick((AltitudeFinder) fragment, v);
            case 1 -> CurrencyConverter.onButtonClick((CurrencyConverter) fragment, v);
            case 2 -> GpsNavigation.onButtonClick((GpsNavigation) fragment, v);
            case 3 -> HomePage.onButtonClick((HomePage) fragment, v);
            case 4 -> MapViewNavigation.onButtonClick((MapViewNavigation) fragment, v);
            case 5 -> NearByPlaces.onButtonClick((NearByPlaces) fragment, v);
            case 6 -> Tools.onButtonClick((Tools) fragment, v);
            // Every index outside 0 to 6 falls through to WorldWonders.
            default -> WorldWonders.onButtonClick((WorldWonders) fragment, v);
        }
    }
}
