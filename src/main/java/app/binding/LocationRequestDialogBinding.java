/*
 * Binds the location-request dialog layout: a CardView root holding a title TextView, a
 * description TextView, an ImageView and a CardView. inflate builds the tree and hands it to bind,
 * which finds all four children or throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class LocationRequestDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dDescriptionTv;

  /**
   * Resolved from R.id.dTitleTv, the same id name the ads-loading dialog binding uses. Each lookup
   * searches only beneath the root passed to bind.
   */
  @NonNull
  public final TextView dTitleTv;

  @NonNull
  public final ImageView image87;

  @NonNull
  public final CardView locationYesTx;

  private LocationRequestDialogBinding(@NonNull CardView rootView,
      @NonNull TextView dDescriptionTv, @NonNull TextView dTitleTv, @NonNull ImageView image87,
      @NonNull CardView locationYesTx) {
    this.rootView = rootView;
    this.dDescriptionTv = dDescriptionTv;
    this.dTitleTv = dTitleTv;
    this.image87 = image87;
    this.locationYesTx = locationYesTx;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_request_satellitemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run description, title, image, then locationYesTx. id tracks the current step, so a
    // break reports exactly that view.
    missingId: {
      id = R.id.dDescriptionTv;
      TextView dDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dTitleTv;
      TextView dTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dTitleTv == null) {
        break missingId;
      }

      id = R.id.image87;
      ImageView image87 = ViewBindings.findChildViewById(rootView, id);
      if (image87 == null) {
        break missingId;
      }

      id = R.id.locationYesTx;
      CardView locationYesTx = ViewBindings.findChildViewById(rootView, id);
      if (locationYesTx == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new LocationRequestDialogBinding((CardView) rootView, dDescriptionTv, dTitleTv,
          image87, locationYesTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
