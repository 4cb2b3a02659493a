/*
 * Binds the fragment_trip_planner layout under a ConstraintLayout root: four CardViews, three
 * ImageViews, a LinearLayout and three TextViews. inflate builds the tree and calls bind. bind
 * resolves eleven children in a fixed order and constructs the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class FragmentTripPlannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView in this layout, unlike the FloatingActionButton found under the same id name in the
   * street-view and tools bindings. Each class checks only its own layout's type.
   */
  @NonNull
  public final CardView backButton;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final CardView carSearch;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final CardView flightSearch;

  @NonNull
  public final ImageView hotelIcon;

  @NonNull
  public final CardView hotelSearch;

  @NonNull
  public final LinearLayout itemView;

  /**
   * These generic names come straight from the layout ids. bind looks them up as textView4,
   * textView5 and textView6, in that order.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only way to build one. Several parameters share CardView, ImageView or
   * TextView types, so a swapped argument in bind would still compile and assign views to the
   * wrong fields.
   */
  private FragmentTripPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backButton, @NonNull ImageView carIcon, @NonNull CardView carSearch,
      @NonNull ImageView flightIcon, @NonNull CardView flightSearch, @NonNull ImageView hotelIcon,
      @NonNull CardView hotelSearch, @NonNull LinearLayout itemView, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carIcon = carIcon;
    this.carSearch = carSearch;
    this.flightIcon = flightIcon;
    this.flightSearch = flightSearch;
    this.hotelIcon = hotelIcon;
    this.hotelSearch = hotelSearch;
    this.itemView = itemView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is left to the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripPlannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, and a null result breaks out with that id. For
    // example, a missing flight_icon stops here after car_search and reports flight_icon without
    // checking the rest.
    missingId: {
      id = R.id.back_button;
      CardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_search;
      CardView carSearch = ViewBindings.findChildViewById(rootView, id);
      if (carSearch == null) {
        break missingId;
      }

      id = R.id.flight_icon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.flight_search;
      CardView flightSearch = ViewBindings.findChildViewById(rootView, id);
      if (flightSearch == null) {
        break missingId;
      }

      id = R.id.hotel_icon;
      ImageView hotelIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelIcon == null) {
        break missingId;
      }

      id = R.id.hotel_search;
      CardView hotelSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearch == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires the root to be a ConstraintLayout.
      return new FragmentTripPlannerBinding((ConstraintLayout) rootView, backButton, carIcon,
          carSearch, flightIcon, flightSearch, hotelIcon, hotelSearch, itemView, textView4,
          textView5, textView6);
    }
    // Converts the saved id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
