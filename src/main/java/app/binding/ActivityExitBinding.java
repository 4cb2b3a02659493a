/*
 * Holds typed references to the views of the activity_exit layout, built by inflating that layout
 * or by binding a root that is already inflated. Both inflate overloads end in bind. bind finds
 * each required child under the root and wraps the adsNative container in its own nested binding.
 * It throws a NullPointerException naming the first child it cannot find. The root must be a
 * ConstraintLayout and is stored once, so both root getters return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityExitBinding {
    /**
     * Nested binding built from the adsNative container, not the container view itself.
     */
    @NonNull
    public final SatelliteNativeBinding adsNative;
    /**
     * Same object as rootView, because bind casts the root instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout constraintLt;
    @NonNull
    public final CardView noBtn;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final CardView yesBtn;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityExitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SatelliteNativeBinding adsNative,
            @NonNull ConstraintLayout constraintLt,
            @NonNull CardView noBtn,
            @NonNull RatingBar ratingBar,
            @NonNull TextView title,
            @NonNull CardView yesBtn) {
        this.rootView = rootView;
        this.adsNative = adsNative;
        this.constraintLt = constraintLt;
        this.noBtn = noBtn;
        this.ratingBar = ratingBar;
        this.title = title;
        this.yesBtn = yesBtn;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's own layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityExitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout parameters are generated for it, but attach stays false
        // so inflate returns the layout root rather than the parent; attaching is done separately
        // by addView.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still set to the child that was
        // missing.
        missingId:
        {
            id = R.id.adsNative;
            View adsNative = ViewBindings.findChildViewById(rootView, id);
            if (adsNative == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, so it runs before the
            // later children are checked.
            SatelliteNativeBinding binding_adsNative = SatelliteNativeBinding.bind(adsNative);

            // A root of any other type fails here with a ClassCastException.
            ConstraintLayout constraintLt = (ConstraintLayout) rootView;

            id = R.id.noBtn;
            CardView noBtn = ViewBindings.findChildViewById(rootView, id);
            if (noBtn == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // The title id is taken from com.google.firebase.R, not from the app's R class.
            id = com.google.firebase.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.yesBtn;
            CardView yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            return new ActivityExitBinding((ConstraintLayout) rootView, binding_adsNative, constraintLt,
                    noBtn, ratingBar, title, yesBtn);
        }
        // For example, if noBtn is absent, id is still R.id.noBtn, and the message ends in that
        // id's full resource name in package:id/noBtn form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
