/*
 * Wraps the satellite_map_native_recycler layout, whose one required child is the FrameLayout
 * fl_adplaceholder. inflate builds the tree and hands it to bind. bind either returns a holder
 * with both the root and the placeholder, or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class SatelliteNativeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private SatelliteNativeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatelliteNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, so the view is added at most once,
    // through the explicit addView.
    View root = inflater.inflate(R.layout.satellite_map_native_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatelliteNativeBinding bind(@NonNull View rootView) {
    // The lookup searches the root's children. A null result is reported at once, so
    // flAdplaceholder is never null after bind returns.
    FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, R.id.fl_adplaceholder);
    if (flAdplaceholder == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_adplaceholder);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new SatelliteNativeBinding((FrameLayout) rootView, flAdplaceholder);
  }
}
