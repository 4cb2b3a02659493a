/*
 * Inflates hourly_layout and binds its ConstraintLayout root to a CardView, an ImageView and two
 * TextViews. The three-argument inflate lets a parent supply layout params while bind still
 * receives the layout's own root. bind checks the four ids in order and throws on the first one it
 * cannot find.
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

public final class HourlyLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView moodImg;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView time;

  private HourlyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView moodImg, @NonNull TextView temp, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moodImg = moodImg;
    this.temp = temp;
    this.time = time;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root itself is returned; the addView that
    // follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.hourly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mood_img;
      ImageView moodImg = ViewBindings.findChildViewById(rootView, id);
      if (moodImg == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // The id constant is read from com.google.firebase.R. Matching is by integer value only, so
      // the layout's time view must carry that value; an absent one is reported through the same
      // break path.
      id = com.google.firebase.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root of hourly_layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new HourlyLayoutBinding((ConstraintLayout) rootView, cardView, moodImg, temp, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
