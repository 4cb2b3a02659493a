/*
 * Holds typed references to the views of the activity_splash layout: an image named building, a
 * progress bar, a dot image and two text views. The inflate overloads inflate that layout and pass
 * its root to bind. bind finds the five children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout
 * and returned by both getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

public final class SplashBinding {
    @NonNull
    public final ImageView building;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView splashDot;
    @NonNull
    public final TextView txtSat;
    @NonNull
    public final TextView txtSplash;
    /**
     * The layout root, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private SplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView building,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView splashDot,
            @NonNull TextView txtSat,
            @NonNull TextView txtSplash) {
        this.rootView = rootView;
        this.building = building;
        this.progressBar = progressBar;
        this.splashDot = splashDot;
        this.txtSat = txtSat;
        this.txtSplash = txtSplash;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller must place the returned root, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the result is this layout's own root; when attachToParent
        // is true it is added to parent afterwards.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id left at the child that was missing.
        missingId:
        {
            // Children are checked in order building, progressBar, splashDot, txtSat, txtSplash,
            // and only the first missing one is reported.
            id = R.id.building;
            ImageView building = ViewBindings.findChildViewById(rootView, id);
            if (building == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splashDot;
            ImageView splashDot = ViewBindings.findChildViewById(rootView, id);
            if (splashDot == null) {
                break missingId;
            }

            id = R.id.txtSat;
            TextView txtSat = ViewBindings.findChildViewById(rootView, id);
            if (txtSat == null) {
                break missingId;
            }

            id = R.id.txtSplash;
            TextView txtSplash = ViewBindings.findChildViewById(rootView, id);
            if (txtSplash == null) {
                break missingId;
            }

            // The cast makes a root that is not a ConstraintLayout fail with a ClassCastException.
            return new SplashBinding((ConstraintLayout) rootView, building, progressBar, splashDot, txtSat,
                    txtSplash);
        }
        // For example, a missing txtSat gives a message ending in the full resource name of
        // txtSat, in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
