/*
 * Gives typed access to the dialog_check_internet layout: two CardView buttons, a message TextView
 * and an ImageView. The inflate overloads create the view tree and delegate to bind. bind finds
 * all four children under a CardView root and throws on the first one missing.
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

public final class CheckInternetDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cancelBtnd;

  @NonNull
  public final TextView internetMessageText;

  @NonNull
  public final ImageView noWifi;

  @NonNull
  public final CardView okText;

  private CheckInternetDialogBinding(@NonNull CardView rootView, @NonNull CardView cancelBtnd,
      @NonNull TextView internetMessageText, @NonNull ImageView noWifi, @NonNull CardView okText) {
    this.rootView = rootView;
    this.cancelBtnd = cancelBtnd;
    this.internetMessageText = internetMessageText;
    this.noWifi = noWifi;
    this.okText = okText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching happens
    // in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result exits this block with id still
    // holding that view's id. Only one missing view is reported per call.
    missingId: {
      id = R.id.cancelBtnd;
      CardView cancelBtnd = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnd == null) {
        break missingId;
      }

      id = R.id.internetMessageText;
      TextView internetMessageText = ViewBindings.findChildViewById(rootView, id);
      if (internetMessageText == null) {
        break missingId;
      }

      id = R.id.no_wifi;
      ImageView noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
        break missingId;
      }

      id = R.id.okText;
      CardView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      return new CheckInternetDialogBinding((CardView) rootView, cancelBtnd, internetMessageText,
          noWifi, okText);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
