/*
 * Binds fragment_magnetic_field_detecter to typed fields: a floating back button, the banner
 * binding, a ConstraintLayout named bannerID, a TextView and a SpeedView gauge from the
 * speedviewlib library. inflate builds the tree and passes it to bind, which resolves the five
 * children in a fixed order inside a labelled block. Any null lookup breaks out to code that turns
 * the last id tried into its resource name and throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

/**
 * References to the views of fragment_magnetic_field_detecter. The included banner is exposed
 * through BannerSmallBinding rather than as a View.
 */
public final class MagneticFieldDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final BannerSmallBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final TextView magneticFieldDetectorView;

  /**
   * Typed as the library's SpeedView, so a layout element of another class under pin_view fails
   * with ClassCastException during bind rather than coming back null.
   */
  @NonNull
  public final SpeedView pinView;

  private MagneticFieldDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull TextView magneticFieldDetectorView,
      @NonNull SpeedView pinView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.magneticFieldDetectorView = magneticFieldDetectorView;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagneticFieldDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagneticFieldDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magnetic_field_detecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagneticFieldDetectorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs only after the null check, so BannerSmallBinding.bind always receives an existing
      // view.
      BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.magnetic_field_detector_view;
      TextView magneticFieldDetectorView = ViewBindings.findChildViewById(rootView, id);
      if (magneticFieldDetectorView == null) {
        break missingId;
      }

      id = R.id.pin_view;
      SpeedView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      return new MagneticFieldDetectorBinding((ConstraintLayout) rootView, backButton,
          binding_bannerAd, bannerID, magneticFieldDetectorView, pinView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message carries the
    // complete name; the id used is the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
