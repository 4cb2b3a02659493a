/*
 * Wraps the dialog_ads_loading layout in typed fields for its title text and its MKLoader spinner.
 * Both inflate overloads build the view tree and pass it to bind, which resolves each child or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class AdsLoadingDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dTitleTv;

  @NonNull
  public final MKLoader idMKLoader;

  private AdsLoadingDialogBinding(@NonNull CardView rootView, @NonNull TextView dTitleTv,
      @NonNull MKLoader idMKLoader) {
    this.rootView = rootView;
    this.dTitleTv = dTitleTv;
    this.idMKLoader = idMKLoader;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The addView below does the attaching, and it
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_ads_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. If only
    // idMKLoader is absent, the message names idMKLoader's resource.
    missingId: {
      id = R.id.dTitleTv;
      TextView dTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dTitleTv == null) {
        break missingId;
      }

      id = R.id.idMKLoader;
      MKLoader idMKLoader = ViewBindings.findChildViewById(rootView, id);
      if (idMKLoader == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a CardView.
      return new AdsLoadingDialogBinding((CardView) rootView, dTitleTv, idMKLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
