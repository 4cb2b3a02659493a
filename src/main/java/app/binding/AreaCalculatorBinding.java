/*
 * Inflates the fragment_area_calculator layout and holds typed references to its ConstraintLayout
 * root and eighteen child fields, one of which is a nested NorthVpnBannerBinding. Both inflate
 * overloads lead into bind. bind resolves every child by id in a fixed order, then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * All fields are final and the constructor is private, so an instance exists only when every
 * required view was found, and callers can use the fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

public final class AreaCalculatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Nested binding for the included banner, built from the bannerAd child by
   * NorthVpnBannerBinding.bind, so its adContainer is also guaranteed to be present.
   */
  @NonNull
  public final NorthVpnBannerBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final FloatingActionButton clearPolygon;

  @NonNull
  public final ImageView defaultView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final FloatingActionButton gps;

  @NonNull
  public final FloatingActionButton layers;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View popup;

  @NonNull
  public final ImageView satelliteView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View searchView;

  @NonNull
  public final ImageView terrainView;

  @NonNull
  public final FloatingActionButton undoPolygon;

  @NonNull
  public final FloatingActionButton viewChange;

  /**
   * Private, so instances come only from bind or inflate; it stores the arguments without checks
   * and relies on bind to have rejected any null.
   */
  private AreaCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull NorthVpnBannerBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull RelativeLayout card,
      @NonNull FloatingActionButton clearPolygon, @NonNull ImageView defaultView,
      @NonNull TextView distanceView, @NonNull FloatingActionButton gps,
      @NonNull FloatingActionButton layers, @NonNull MapView mapView, @NonNull View popup,
      @NonNull ImageView satelliteView, @NonNull EditText search, @NonNull ImageView searchIcon,
      @NonNull View searchView, @NonNull ImageView terrainView,
      @NonNull FloatingActionButton undoPolygon, @NonNull FloatingActionButton viewChange) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.card = card;
    this.clearPolygon = clearPolygon;
    this.defaultView = defaultView;
    this.distanceView = distanceView;
    this.gps = gps;
    this.layers = layers;
    this.mapView = mapView;
    this.popup = popup;
    this.satelliteView = satelliteView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.terrainView = terrainView;
    this.undoPolygon = undoPolygon;
    this.viewChange = viewChange;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent, LayoutInflater does not turn the
   * layout_ attributes of the root element into layout params.
   */
  @NonNull
  public static AreaCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, because with true LayoutInflater would
   * return the parent instead of the layout's own root, and bind would then search and cast the
   * wrong view. The parent is still passed so the root gets matching layout params. When
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static AreaCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_area_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout. rootView must be a ConstraintLayout,
   * otherwise the cast at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static AreaCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labeled block gives one exit for errors: success returns from inside it, and any failed
    // lookup jumps past that return to the throw below.
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the id that failed; for
      // example, if back_button exists but bannerAd does not, id equals R.id.bannerAd when the
      // throw runs.
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested bind throws directly instead of breaking out. A missing adContainer inside the
      // banner is reported as adContainer, not bannerAd, and a banner root that is not a
      // LinearLayout fails with ClassCastException.
      NorthVpnBannerBinding bindingBannerAd = NorthVpnBannerBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clear_polygon;
      FloatingActionButton clearPolygon = ViewBindings.findChildViewById(rootView, id);
      if (clearPolygon == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.distance_view;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.gps;
      FloatingActionButton gps = ViewBindings.findChildViewById(rootView, id);
      if (gps == null) {
        break missingId;
      }

      id = R.id.layers;
      FloatingActionButton layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.popup;
      View popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.satellite_view;
      ImageView satelliteView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.terrain_view;
      ImageView terrainView = ViewBindings.findChildViewById(rootView, id);
      if (terrainView == null) {
        break missingId;
      }

      id = R.id.undo_polygon;
      FloatingActionButton undoPolygon = ViewBindings.findChildViewById(rootView, id);
      if (undoPolygon == null) {
        break missingId;
      }

      id = R.id.viewChange;
      FloatingActionButton viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      return new AreaCalculatorBinding((ConstraintLayout) rootView, backButton, bindingBannerAd,
          bannerID, card, clearPolygon, defaultView, distanceView, gps, layers, mapView, popup,
          satelliteView, search, searchIcon, searchView, terrainView, undoPolygon, viewChange);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
