/*
 * Gives typed, non-null handles to the views of the fragment_altitude_finder layout so callers
 * need no lookups of their own. Callers either use an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind on a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order and builds the nested banner binding as soon as its view
 * is found. It constructs the instance only when every lookup succeeds, and otherwise throws a
 * NullPointerException that names the first id not found.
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

public final class AltitudeFinderBinding {

  /**
   * Kept private and reached through getRoot. bind casts the given root to ConstraintLayout when
   * it builds the instance, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView altitudeFinderLogo;

  public final TextView altitudeFinderText;

  public final View backButton;

  /**
   * Holds the nested binding for the banner view rather than the view itself; the banner's
   * children are reached through its fields.
   */
  public final BannerSmallBinding bannerAd;

  public final ConstraintLayout bannerID;

  public final TextView feet;

  public final View finderInfo;

  public final View line;

  public final TextView locationAddress;

  public final ImageView locationIcon;

  public final TextView locationLat;

  public final TextView locationLng;

  public final TextView meter;

  public final View speedMeterSwitch;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check.
   */
  private AltitudeFinderBinding(ConstraintLayout rootView,
      ImageView altitudeFinderLogo, TextView altitudeFinderText, View backButton,
      BannerSmallBinding bannerAd, ConstraintLayout bannerID, TextView feet,
      View finderInfo, View line, TextView locationAddress, ImageView locationIcon,
      TextView locationLat, TextView locationLng, TextView meter, View speedMeterSwitch) {
    this.rootView = rootView;
    this.altitudeFinderLogo = altitudeFinderLogo;
    this.altitudeFinderText = altitudeFinderText;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.feet = feet;
    this.finderInfo = finderInfo;
    this.line = line;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.locationLat = locationLat;
    this.locationLng = locationLng;
    this.meter = meter;
    this.speedMeterSwitch = speedMeterSwitch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AltitudeFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AltitudeFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params are
    // built for that parent while attaching is left to addView. When attachToParent is true,
    // parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_altitude_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AltitudeFinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure reports the missing view.
    int id;
    // The labeled block is a shared failure exit: each break skips the return at its end. The code
    // after the block therefore runs only when a lookup returned null, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.altitude_finder_logo;
      ImageView altitudeFinderLogo = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFinderLogo == null) {
        break missingId;
      }

      id = R.id.altitude_finder_text;
      TextView altitudeFinderText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFinderText == null) {
        break missingId;
      }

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
      // The nested binding is built as soon as its root is found, so a failure inside
      // BannerSmallBinding.bind surfaces before bannerID and the later ids are checked.
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.feet;
      TextView feet = ViewBindings.findChildViewById(rootView, id);
      if (feet == null) {
        break missingId;
      }

      id = R.id.finder_info;
      View finderInfo = ViewBindings.findChildViewById(rootView, id);
      if (finderInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.meter;
      TextView meter = ViewBindings.findChildViewById(rootView, id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.speed_meter_switch;
      View speedMeterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speedMeterSwitch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as locationLat, locationLng and meter, so a swap would still compile and wire the
      // wrong view.
      return new AltitudeFinderBinding((ConstraintLayout) rootView, altitudeFinderLogo,
          altitudeFinderText, backButton, bindingBannerAd, bannerID, feet, finderInfo, line,
          locationAddress, locationIcon, locationLat, locationLng, meter, speedMeterSwitch);
    }
    // getResourceName converts the integer id into its package:type/name form, so the message
    // names the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
