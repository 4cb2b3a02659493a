/*
 * Sends a view click to one of four static fragment handlers, picked by the index given at
 * construction, casting the stored Fragment to that handler's class only when the click happens.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AreaCalculator;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.SpeedMeter;

public final class AreaHomeMapSpeedClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int index;

    public AreaHomeMapSpeedClickListener(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AreaCalculator.searchAddressFromClick((AreaCalculator) target, view);
                break;
            case 1:
                HomePage.onNavigationClicked((HomePage) target, view);
                break;
            case 2:
                MapViewNavigation.onGpsClick((MapViewNavigation) target, view);
                break;
            // Indexes 3 and above, and any negative index, all end up at the speed meter's back
            // handler, so the target must then be a SpeedMeter.
            default:
                SpeedMeter.onBackButtonClicked((SpeedMeter) target, view);
                break;
        }
    }
}
