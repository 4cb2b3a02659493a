/*
 * Wraps the sattelite_map_banner_small layout, whose one required child is adContainer. inflate
 * builds the view tree and hands it to bind, which finds that child and stores both views in a
 * holder whose fields cannot change. EpicBinding and EvStationBinding call bind directly on a
 * banner subtree that is already inflated.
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

public final class BannerSmallBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  private BannerSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching is
    // left to the addView below, so the view is added once, and only when asked.
    View root = inflater.inflate(R.layout.sattelite_map_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSmallBinding bind(@NonNull View rootView) {
    // The lookup searches the root's children. A null result means no child has this id, so it is
    // reported at once rather than stored as a null field.
    LinearLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new BannerSmallBinding((LinearLayout) rootView, adContainer);
  }
}
