/*
 * Forwards a view click, with a stored fragment and parcelable, to one of two static item-click
 * handlers picked by the index set at construction.
 */
package app.navigation;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.AltitudeFinder;
import com.example.satellitemap.fragments.HomePage;

// Forwards a click together with its parcelable to the handler selected by index.
public final class ParcelableClickRouter implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;
    /**
     * Its type must follow the index: a Location with an AltitudeFinder fragment for 0, and a
     * Bundle with a HomePage for any other index; a mismatch throws ClassCastException on the
     * click.
     */
    public final Parcelable parcelable;

    public ParcelableClickRouter(Fragment fragment, Parcelable parcelable, int index) {
        this.index = index;
        this.fragment = fragment;
        this.parcelable = parcelable;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0 -> AltitudeFinder.AltitudeLocationCallback.onItemClick((AltitudeFinder) fragment, (Location) parcelable, v);
            default -> HomePage.onItemClick((HomePage) fragment, (Bundle) parcelable, v);
        }
    }
}
