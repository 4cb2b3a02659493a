/*
 * Turns a view click into a call to one of four static image-click handlers, picked by the index
 * fixed at construction and given the stored fragment cast to that handler's class. Index and
 * fragment must match: 0 needs an Apod, 1 an Epic, 2 a HomePage, and anything else a Tools, or the
 * cast throws ClassCastException.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.Apod;
import com.example.satellitemap.fragments.Epic;
import com.example.satellitemap.fragments.HomePage;
import com.example.satellitemap.fragments.Tools;

// Forwards a click to the fragment handler selected by index.
public final class ApodClickRouter implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public ApodClickRouter(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> Apod.onImageClick((Apod) fragment, v);
            case 1 -> Epic.onImageClick((Epic) fragment, v);
            case 2 -> HomePage.onImageClick((HomePage) fragment, v);
            default -> Tools.onImageClick((Tools) fragment, v);
        }
    }
}
