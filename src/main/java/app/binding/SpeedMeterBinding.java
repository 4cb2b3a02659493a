/*
 * Gives typed access to the views of the fragment_speed_meter layout: a speedviewlib SpeedView,
 * icon, label and value views for average, distance, duration and max, views named analogue,
 * digital, speed_meter_switch and start_button, a back FloatingActionButton and a nested
 * BannerSmallBinding. inflate creates the view tree and passes its root to bind. bind resolves 25
 * child ids in a fixed order, wraps the bannerAd child as soon as it is found, and constructs a
 * binding only when every lookup succeeds. The first absent id ends binding with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class SpeedMeterBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class under R.id.analogue matches and callers must cast for
     * anything beyond View methods.
     */
    @NonNull
    public final View analogue;

    @NonNull
    public final ImageView averageIcon;

    @NonNull
    public final TextView averageLabel;

    @NonNull
    public final TextView averageValue;

    @NonNull
    public final FloatingActionButton backButton;

    /**
     * Built in bind by passing the view found under R.id.bannerAd to BannerSmallBinding.bind; the
     * raw view itself is not kept.
     */
    @NonNull
    public final BannerSmallBinding bannerAd;

    @NonNull
    public final ConstraintLayout bannerID;

    @NonNull
    public final TextView digital;

    @NonNull
    public final ImageView distanceIcon;

    @NonNull
    public final TextView distanceLabel;

    @NonNull
    public final TextView distanceValue;

    @NonNull
    public final ImageView durationIcon;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView durationValue;

    @NonNull
    public final ImageView maxIcon;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final TextView maxValue;

    /**
     * speedviewlib gauge; a view of another class under R.id.pin_view fails the cast in bind with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final SpeedView pinView;

    @NonNull
    public final TextView playText;

    @NonNull
    public final ImageView speedLogo;

    /**
     * Plain View, so the layout may use any view class for this id without bind failing.
     */
    @NonNull
    public final View speedMeterSwitch;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final ImageView speedometer;

    /**
     * Plain View like analogue; its image is held separately in startButtonImg.
     */
    @NonNull
    public final View startButton;

    @NonNull
    public final ImageView startButtonImg;

    /**
     * Private; reached only from bind, which has checked every argument for null. With 11
     * TextView, 7 ImageView and 3 plain View parameters, the call at the end of bind must match
     * this order exactly, because swapped arguments of the same type still compile and bind the
     * wrong views.
     */
    private SpeedMeterBinding(@NonNull ConstraintLayout rootView, @NonNull View analogue,
            @NonNull ImageView averageIcon, @NonNull TextView averageLabel,
            @NonNull TextView averageValue, @NonNull FloatingActionButton backButton,
            @NonNull BannerSmallBinding bannerAd, @NonNull ConstraintLayout bannerID,
            @NonNull TextView digital, @NonNull ImageView distanceIcon,
            @NonNull TextView distanceLabel, @NonNull TextView distanceValue,
            @NonNull ImageView durationIcon, @NonNull TextView durationLabel,
            @NonNull TextView durationValue, @NonNull ImageView maxIcon, @NonNull TextView maxLabel,
            @NonNull TextView maxValue, @NonNull SpeedView pinView, @NonNull TextView playText,
            @NonNull ImageView speedLogo, @NonNull View speedMeterSwitch,
            @NonNull TextView speedText, @NonNull ImageView speedometer,
            @NonNull View startButton, @NonNull ImageView startButtonImg) {
        this.rootView = rootView;
        this.analogue = analogue;
        this.averageIcon = averageIcon;
        this.averageLabel = averageLabel;
        this.averageValue = averageValue;
        this.backButton = backButton;
        this.bannerAd = bannerAd;
        this.bannerID = bannerID;
        this.digital = digital;
        this.distanceIcon = distanceIcon;
        this.distanceLabel = distanceLabel;
        this.distanceValue = distanceValue;
        this.durationIcon = durationIcon;
        this.durationLabel = durationLabel;
        this.durationValue = durationValue;
        this.maxIcon = maxIcon;
        this.maxLabel = maxLabel;
        this.maxValue = maxValue;
        this.pinView = pinView;
        this.playText = playText;
        this.speedLogo = speedLogo;
        this.speedMeterSwitch = speedMeterSwitch;
        this.speedText = speedText;
        this.speedometer = speedometer;
        this.startButton = startButton;
        this.startButtonImg = startButtonImg;
    }

    /**
     * Top of the inflated tree; each other field is a view found below it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedMeterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; addView below attaches it only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_speed_meter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedMeterBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it names the failing
        // lookup. Example: if R.id.max_label is absent, id equals R.id.max_label at the throw, and
        // the nine lookups after it, from max_value to start_button_img, never run.
        int id;
        missingId: {
            id = R.id.analogue;
            // Assigned to View, so no cast can fail here; only a missing id leaves the block.
            View analogue = ViewBindings.findChildViewById(rootView, id);
            if (analogue == null) {
                break missingId;
            }

            id = R.id.average_icon;
            ImageView averageIcon = ViewBindings.findChildViewById(rootView, id);
            if (averageIcon == null) {
                break missingId;
            }

            id = R.id.average_label;
            TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
            if (averageLabel == null) {
                break missingId;
            }

            id = R.id.average_value;
            TextView averageValue = ViewBindings.findChildViewById(rootView, id);
            if (averageValue == null) {
                break missingId;
            }

            id = R.id.back_button;
            FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bannerAd;
            // Looked up as a plain View because it is handed to BannerSmallBinding.bind, not
            // stored.
            View bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            // Runs immediately after the null check, before bannerID and later ids are looked up;
            // its result is what the constructor receives.
            BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

            id = R.id.bannerID;
            ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
            if (bannerID == null) {
                break missingId;
            }

            id = R.id.digital;
            TextView digital = ViewBindings.findChildViewById(rootView, id);
            if (digital == null) {
                break missingId;
            }

            id = R.id.distance_icon;
            ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (distanceIcon == null) {
                break missingId;
            }

            id = R.id.distance_label;
            TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (distanceLabel == null) {
                break missingId;
            }

            id = R.id.distance_value;
            TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
            if (distanceValue == null) {
                break missingId;
            }

            id = R.id.duration_icon;
            ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
            if (durationIcon == null) {
                break missingId;
            }

            id = R.id.duration_label;
            TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.duration_value;
            TextView durationValue = ViewBindings.findChildViewById(rootView, id);
            if (durationValue == null) {
                break missingId;
            }

            id = R.id.max_icon;
            ImageView maxIcon = ViewBindings.findChildViewById(rootView, id);
            if (maxIcon == null) {
                break missingId;
            }

            id = R.id.max_label;
            TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxLabel == null) {
                break missingId;
            }

            id = R.id.max_value;
            TextView maxValue = ViewBindings.findChildViewById(rootView, id);
            if (maxValue == null) {
                break missingId;
            }

            id = R.id.pin_view;
            // The generic result is cast to SpeedView on assignment, so a wrong view class throws
            // here.
            SpeedView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.play_text;
            TextView playText = ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            id = R.id.speed_logo;
            ImageView speedLogo = ViewBindings.findChildViewById(rootView, id);
            if (speedLogo == null) {
                break missingId;
            }

            id = R.id.speed_meter_switch;
            // Plain View lookup, like analogue and start_button.
            View speedMeterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (speedMeterSwitch == null) {
                break missingId;
            }

            id = R.id.speed_text;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.speedometer;
            ImageView speedometer = ViewBindings.findChildViewById(rootView, id);
            if (speedometer == null) {
                break missingId;
            }

            id = R.id.start_button;
            View startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.start_button_img;
            ImageView startButtonImg = ViewBindings.findChildViewById(rootView, id);
            if (startButtonImg == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws; the arguments follow the
            // constructor's parameter order.
            return new SpeedMeterBinding((ConstraintLayout) rootView, analogue, averageIcon,
                    averageLabel, averageValue, backButton, binding_bannerAd, bannerID, digital,
                    distanceIcon, distanceLabel, distanceValue, durationIcon, durationLabel,
                    durationValue, maxIcon, maxLabel, maxValue, pinView, playText, speedLogo,
                    speedMeterSwitch, speedText, speedometer, startButton, startButtonImg);
        }
        // Reached only through a break, so id holds the first absent view's id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means inflate and bind never hand out a binding with
        // unset views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
