/*
 * Inflates fragment_compass_tool and binds a ConstraintLayout root to twelve child fields: text
 * views, images, plain views and a nested NorthVpnBannerBinding for the included banner. bind
 * checks every id in the order the fields are declared and builds the nested banner binding as
 * soon as its view is found. It constructs this object only when nothing is missing; otherwise it
 * throws with the resource name of the id that failed.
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

import com.liveearth.satellite.gps.navigation.maps.R;

public final class CompassToolBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying back_button satisfies the binding, unlike
   * the FloatingActionButton back buttons of the other screens here.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final NorthVpnBannerBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final View finderInfo;

  @NonNull
  public final TextView level;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationLat;

  @NonNull
  public final TextView locationLng;

  private CompassToolBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
      @NonNull NorthVpnBannerBinding bannerAd, @NonNull ConstraintLayout bannerID,
      @NonNull ImageView compass, @NonNull View finderInfo, @NonNull TextView level,
      @NonNull View line, @NonNull View line1, @NonNull TextView locationAddress,
      @NonNull ImageView locationIcon, @NonNull TextView locationLat,
      @NonNull TextView locationLng) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.compass = compass;
    this.finderInfo = finderInfo;
    this.level = level;
    this.line = line;
    this.line1 = line1;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.locationLat = locationLat;
    this.locationLng = locationLng;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same non-attaching inflate followed by an optional addView; passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_compass_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassToolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The included view is bound immediately, before the remaining lookups. If it lacks
      // adContainer or is not a LinearLayout, the exception comes from the nested bind and the
      // later ids are never checked.
      NorthVpnBannerBinding bindingBannerAd = NorthVpnBannerBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.finder_info;
      View finderInfo = ViewBindings.findChildViewById(rootView, id);
      if (finderInfo == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The id constant is read from com.google.firebase.R instead of the app's R. The lookup
      // compares only the integer value, so the view in the layout must carry that same value.
      id = com.google.firebase.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_lat;
      TextView locationLat = ViewBindings.findChildViewById(rootView, id);
      if (locationLat == null) {
        break missingId;
      }

      id = R.id.location_lng;
      TextView locationLng = ViewBindings.findChildViewById(rootView, id);
      if (locationLng == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two View-typed ones, such as
      // line and line1, would still compile but would bind the wrong views.
      return new CompassToolBinding((ConstraintLayout) rootView, backButton, bindingBannerAd,
          bannerID, compass, finderInfo, level, line, line1, locationAddress, locationIcon,
          locationLat, locationLng);
    }
    // Reached only through a break, so id here always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
