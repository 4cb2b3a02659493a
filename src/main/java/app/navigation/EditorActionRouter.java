package app.navigation;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.GpsNavigation;
import com.example.satellitemap.fragments.MapViewNavigation;
import com.example.satellitemap.fragments.weather;

// Forwards an editor action to the fragment handler selected by type.
public final class EditorActionRouter implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int type;

    public EditorActionRouter(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int n, KeyEvent k) {
        return switch (type) {
            // Any type other than 0 or 1 goes to the weather handler. The fragment must be of the
            // matching class, or the cast throws ClassCastException on the editor action.
            case 0 -> GpsNavigation.onEditorAction((GpsNavigation) fragment, v, n, k);
            case 1 -> MapViewNavigation.onEditorAction((MapViewNavigation) fragment, v, n, k);
            default -> weather.onEditorAction((weather) fragment, v, n, k);
        };
    }
}
