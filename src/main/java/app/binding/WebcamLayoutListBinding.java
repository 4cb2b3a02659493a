/*
 * Wraps the webcam_layout_list layout: a root ConstraintLayout with a card, a main webcam image,
 * flag and share images, name and status texts, and a bottom view. inflate creates the tree and
 * passes it to bind. bind checks the seven required ids in a fixed order and either returns a
 * holder with every field set or throws, naming the first missing id. The three-argument inflate
 * takes the parent so layout params match it while attaching is left to the caller's choice.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class WebcamLayoutListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods, such as setting a click listener, are available
   * without a cast.
   */
  @NonNull
  public final View bottomButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView webcamImageView;

  @NonNull
  public final TextView webcamName;

  @NonNull
  public final TextView webcamStatus;

  private WebcamLayoutListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomButton,
      @NonNull CardView cardView, @NonNull ImageView flagImg, @NonNull ImageView share,
      @NonNull ImageView webcamImageView, @NonNull TextView webcamName,
      @NonNull TextView webcamStatus) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cardView = cardView;
    this.flagImg = flagImg;
    this.share = share;
    this.webcamImageView = webcamImageView;
    this.webcamName = webcamName;
    this.webcamStatus = webcamStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcamLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcamLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only builds layout params from the
    // parent. Attaching, if asked, happens once, through addView.
    View root = inflater.inflate(R.layout.webcam_layout_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced, so callers must then pass a non-null
      // parent. Callers such as list adapters that attach views themselves should pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcamLayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: bottomButton, card_view and flag_img are found but share is not. The break leaves
    // id = R.id.share, so the message names share and the last three lookups never run.
    missingId: {
      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flag_img;
      ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.webcamImageView;
      // The assignment casts the generic lookup result, so a view with this id of another type
      // throws ClassCastException instead of the missing-view message.
      ImageView webcamImageView = ViewBindings.findChildViewById(rootView, id);
      if (webcamImageView == null) {
        break missingId;
      }

      id = R.id.webcam_name;
      TextView webcamName = ViewBindings.findChildViewById(rootView, id);
      if (webcamName == null) {
        break missingId;
      }

      id = R.id.webcam_status;
      TextView webcamStatus = ViewBindings.findChildViewById(rootView, id);
      if (webcamStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new WebcamLayoutListBinding((ConstraintLayout) rootView, bottomButton, cardView,
          flagImg, share, webcamImageView, webcamName, webcamStatus);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
