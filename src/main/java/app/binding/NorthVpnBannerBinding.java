/*
 * Binds the north_vpn_my_banner_small layout: a LinearLayout root with one LinearLayout child,
 * adContainer. Besides its own inflate methods, its bind is called by the area calculator, compass
 * and world wonders bindings on their included bannerAd view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class NorthVpnBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  private NorthVpnBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorthVpnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorthVpnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.north_vpn_my_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorthVpnBannerBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; adContainer is checked directly, and
    // a missing one throws with its resource name.
    LinearLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, so an included view whose root is of another class fails
    // here with ClassCastException.
    return new NorthVpnBannerBinding((LinearLayout) rootView, adContainer);
  }
}
