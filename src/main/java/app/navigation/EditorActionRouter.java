package app.navigation;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.weather;

// Forwards an editor action to the fragment handler selected by index.
public final class EditorActionRouter implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int index;

    public EditorActionRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return switch (index) {
            // Any index other than 0 or 1 goes to the weather handler. The fragment must be of the
            // matching class, or the cast throws ClassCastException on the editor action.
            case 0 -> GpsNavigation.onEditorAction((GpsNavigation) fragment, v, actionId, event);
            case 1 -> MapViewNavigation.onEditorAction((MapViewNavigation) fragment, v, actionId, event);
            default -> weather.onEditorAction((weather) fragment, v, actionId, event);
        };
    }
}
