/*
 * Gives typed access to the views of the fragment_osm_navigation_satellite_map layout: an osmdroid
 * MapView plus cards, image and text views, nested ConstraintLayout sections and a ProgressBar.
 * inflate creates the view tree and passes its root to bind. bind resolves 19 child ids in a fixed
 * order and builds a binding only once every one is found, so an instance never holds a partial
 * set of views. The first id that cannot be found stops binding with a NullPointerException naming
 * that id.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

public final class OsmNavigationSatelliteMapBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView btnCurrentpoint;

    @NonNull
    public final ImageView btnDismiss;

    @NonNull
    public final MaterialCardView btnRedraw;

    @NonNull
    public final ConstraintLayout constraintFirstStep;

    @NonNull
    public final ConstraintLayout constraitBottom;

    @NonNull
    public final ConstraintLayout constraitNextStep;

    @NonNull
    public final ConstraintLayout constraitRedraw;

    /**
     * osmdroid map widget; a view of another class under R.id.map makes the assignment in bind
     * throw ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final MaterialCardView materialCardView2;

    @NonNull
    public final TextView nextstepmeter;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView remains;

    @NonNull
    public final TextView remainstime;

    @NonNull
    public final TextView speed;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ImageView turnImg1;

    @NonNull
    public final TextView turnTxt1;

    @NonNull
    public final ImageView turnimg;

    @NonNull
    public final TextView turntxt;

    /**
     * Private, so instances come only from bind, which passes only non-null views. The call at the
     * end of bind must follow this parameter order: with seven TextView, four ConstraintLayout,
     * three MaterialCardView and three ImageView parameters, a swapped pair would still compile
     * and bind the wrong view to a field.
     */
    private OsmNavigationSatelliteMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView btnCurrentpoint, @NonNull ImageView btnDismiss,
            @NonNull MaterialCardView btnRedraw, @NonNull ConstraintLayout constraintFirstStep,
            @NonNull ConstraintLayout constraitBottom, @NonNull ConstraintLayout constraitNextStep,
            @NonNull ConstraintLayout constraitRedraw, @NonNull MapView map,
            @NonNull MaterialCardView materialCardView2, @NonNull TextView nextstepmeter,
            @NonNull ProgressBar progressbar, @NonNull TextView remains,
            @NonNull TextView remainstime, @NonNull TextView speed, @NonNull TextView textView8,
            @NonNull ImageView turnImg1, @NonNull TextView turnTxt1, @NonNull ImageView turnimg,
            @NonNull TextView turntxt) {
        this.rootView = rootView;
        this.btnCurrentpoint = btnCurrentpoint;
        this.btnDismiss = btnDismiss;
        this.btnRedraw = btnRedraw;
        this.constraintFirstStep = constraintFirstStep;
        this.constraitBottom = constraitBottom;
        this.constraitNextStep = constraitNextStep;
        this.constraitRedraw = constraitRedraw;
        this.map = map;
        this.materialCardView2 = materialCardView2;
        this.nextstepmeter = nextstepmeter;
        this.progressbar = progressbar;
        this.remains = remains;
        this.remainstime = remainstime;
        this.speed = speed;
        this.textView8 = textView8;
        this.turnImg1 = turnImg1;
        this.turnTxt1 = turnTxt1;
        this.turnimg = turnimg;
        this.turntxt = turntxt;
    }

    /**
     * Top of the inflated tree; each other field is a view found below it by bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OsmNavigationSatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OsmNavigationSatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attachToRoot false lets the inflater derive layout params from parent
        // without adding the view; the addView below attaches it only on request. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_osm_navigation_satellite_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OsmNavigationSatelliteMapBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives a break and
        // names the failing lookup. Example: if btn_redraw is absent, id equals R.id.btn_redraw
        // when control reaches the throw, and the 16 lookups after it never run.
        int id;
        missingId: {
            id = R.id.btn_currentpoint;
            MaterialCardView btnCurrentpoint = ViewBindings.findChildViewById(rootView, id);
            if (btnCurrentpoint == null) {
                break missingId;
            }

            id = R.id.btn_dismiss;
            ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.btn_redraw;
            MaterialCardView btnRedraw = ViewBindings.findChildViewById(rootView, id);
            if (btnRedraw == null) {
                break missingId;
            }

            id = R.id.constraint_first_step;
            ConstraintLayout constraintFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (constraintFirstStep == null) {
                break missingId;
            }

            id = R.id.constrait_bottom;
            ConstraintLayout constraitBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraitBottom == null) {
                break missingId;
            }

            id = R.id.constrait_next_step;
            ConstraintLayout constraitNextStep = ViewBindings.findChildViewById(rootView, id);
            if (constraitNextStep == null) {
                break missingId;
            }

            id = R.id.constrait_redraw;
            ConstraintLayout constraitRedraw = ViewBindings.findChildViewById(rootView, id);
            if (constraitRedraw == null) {
                break missingId;
            }

            id = R.id.map;
            // The generic result is cast to MapView on assignment, so a map view of the wrong
            // class fails here, not at the null check.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.nextstepmeter;
            TextView nextstepmeter = ViewBindings.findChildViewById(rootView, id);
            if (nextstepmeter == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.remains;
            TextView remains = ViewBindings.findChildViewById(rootView, id);
            if (remains == null) {
                break missingId;
            }

            id = R.id.remainstime;
            TextView remainstime = ViewBindings.findChildViewById(rootView, id);
            if (remainstime == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.turnImg1;
            ImageView turnImg1 = ViewBindings.findChildViewById(rootView, id);
            if (turnImg1 == null) {
                break missingId;
            }

            id = R.id.turnTxt1;
            TextView turnTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (turnTxt1 == null) {
                break missingId;
            }

            id = R.id.turnimg;
            ImageView turnimg = ViewBindings.findChildViewById(rootView, id);
            if (turnimg == null) {
                break missingId;
            }

            id = R.id.turntxt;
            TextView turntxt = ViewBindings.findChildViewById(rootView, id);
            if (turntxt == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws; every local passed here was
            // checked non-null above.
            return new OsmNavigationSatelliteMapBinding((ConstraintLayout) rootView,
                    btnCurrentpoint, btnDismiss, btnRedraw, constraintFirstStep, constraitBottom,
                    constraitNextStep, constraitRedraw, map, materialCardView2, nextstepmeter,
                    progressbar, remains, remainstime, speed, textView8, turnImg1, turnTxt1,
                    turnimg, turntxt);
        }
        // Reached only by a break, so id names the first absent view in the lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of inflate and bind never receive a
        // binding with unset views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
