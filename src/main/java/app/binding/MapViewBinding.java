/*
 * Wraps the view tree of the fragment_map_view layout so callers reach its map, search field,
 * banner and floating buttons through typed final fields instead of repeated lookups. Callers
 * either inflate the layout with one of the inflate overloads, which pass the new root to bind, or
 * call bind on a tree they already have. bind looks up fourteen ids in a fixed order and builds
 * the object only when all of them are found. Otherwise it throws and names the first absent id.
 * The included banner is exposed as its own BannerSmallBinding rather than as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

public final class MapViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the bound root to ConstraintLayout
   * before it reaches the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Holds a nested binding built from the banner container, not the container view itself; the raw
   * view found under R.id.bannerAd is not stored.
   */
  @NonNull
  public final BannerSmallBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final ImageView defaultView;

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
  public final FloatingActionButton viewChange;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup; the
   * constructor just stores what it is given.
   */
  private MapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull ImageView defaultView,
      @NonNull FloatingActionButton gps, @NonNull FloatingActionButton layers,
      @NonNull MapView mapView, @NonNull View popup, @NonNull ImageView satelliteView,
      @NonNull EditText search, @NonNull ImageView searchIcon, @NonNull View searchView,
      @NonNull ImageView terrainView, @NonNull FloatingActionButton viewChange) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.defaultView = defaultView;
    this.gps = gps;
    this.layers = layers;
    this.mapView = mapView;
    this.popup = popup;
    this.satelliteView = satelliteView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.terrainView = terrainView;
    this.viewChange = viewChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the layout root's attributes resolve against it, but always with
    // attachToRoot false so inflate returns the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_map_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if bind throws, the inflated view is already among
    // parent's children.
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the code after this labeled block, while full success
    // returns from inside it, so falling out of the block always means a view was missing and id
    // holds that view's identifier.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches beneath rootView; a null result means the inflated tree has no
      // view with this id.
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so anything it throws
      // surfaces before the later ids are checked.
      BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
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

      id = R.id.viewChange;
      FloatingActionButton viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup passed.
      return new MapViewBinding((ConstraintLayout) rootView, backButton, binding_bannerAd,
          bannerID, defaultView, gps, layers, mapView, popup, satelliteView, search, searchIcon,
          searchView, terrainView, viewChange);
    }
    // Turns the numeric id into its full resource name, of the form package:id/gps for a missing
    // gps view, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; adding that view back may expose
    // another missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
