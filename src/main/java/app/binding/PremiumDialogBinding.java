/*
 * Wraps the premium_dailog layout, whose root is a CardView holding a close image, two more
 * images, a LinearLayout and two text views. inflate creates the tree and passes it to bind. bind
 * checks the six required ids in a fixed order and either returns a holder with every field set or
 * throws, naming the first missing id. Since the root is a card, callers would usually hand
 * getRoot() to whatever shows it, such as a dialog's content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class PremiumDialogBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The image under the cross id; click handling for it is set up outside this class.
   */
  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private PremiumDialogBinding(@NonNull CardView rootView, @NonNull ImageView cross,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cross = cross;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params. The view is attached at
    // most once, through addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.premium_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: cross, imageView2 and imageView4 are found but linearLayout2 is not. id is left as
    // R.id.linearLayout2, and textView and textView2 are never looked up.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      // The generic lookup is cast by this assignment, so a view with this id that is not a
      // TextView throws ClassCastException rather than being reported as missing.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Unlike the other layouts here, the root must be
      // a CardView, or this cast throws ClassCastException.
      return new PremiumDialogBinding((CardView) rootView, cross, imageView2, imageView4,
          linearLayout2, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
