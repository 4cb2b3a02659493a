/*
 * Wraps the view tree of the fragment_my_location layout in typed final fields: the map, search
 * controls, floating buttons, a bottom card with title, description, image and share button, and a
 * nested banner binding. Inflation goes through the inflate overloads, which create the tree
 * detached from any parent and then pass its root to bind. bind resolves twenty-one ids one after
 * another and constructs the object only if every lookup succeeds. The first id that cannot be
 * found aborts the whole bind with an exception naming it, so a partially filled binding never
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

public final class MyLocationBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot hands it out, and the cast in bind decides that
   * type before it is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * A nested binding over the included banner rather than a View, so callers reach the banner's
   * own children through it.
   */
  @NonNull
  public final BannerSmallBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final TextView bottomDes;

  @NonNull
  public final LinearLayout bottomImage;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final ImageView defaultView;

  @NonNull
  public final FloatingActionButton gps;

  @NonNull
  public final FloatingActionButton layers;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FloatingActionButton nearbyCard;

  @NonNull
  public final ImageView placeIcon;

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
  public final Button share;

  @NonNull
  public final ImageView terrainView;

  @NonNull
  public final FloatingActionButton viewChange;

  /**
   * Argument order must match the call at the end of bind; gps, layers, nearbyCard, viewChange and
   * backButton share one type, as do several ImageViews, so a swapped argument still compiles but
   * puts views in the wrong fields.
   */
  private MyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull TextView bottomDes,
      @NonNull LinearLayout bottomImage, @NonNull TextView bottomTitle,
      @NonNull RelativeLayout card, @NonNull ImageView defaultView,
      @NonNull FloatingActionButton gps, @NonNull FloatingActionButton layers,
      @NonNull MapView mapView, @NonNull FloatingActionButton nearbyCard,
      @NonNull ImageView placeIcon, @NonNull View popup, @NonNull ImageView satelliteView,
      @NonNull EditText search, @NonNull ImageView searchIcon, @NonNull View searchView,
      @NonNull Button share, @NonNull ImageView terrainView,
      @NonNull FloatingActionButton viewChange) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.bottomDes = bottomDes;
    this.bottomImage = bottomImage;
    this.bottomTitle = bottomTitle;
    this.card = card;
    this.defaultView = defaultView;
    this.gps = gps;
    this.layers = layers;
    this.mapView = mapView;
    this.nearbyCard = nearbyCard;
    this.placeIcon = placeIcon;
    this.popup = popup;
    this.satelliteView = satelliteView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.share = share;
    this.terrainView = terrainView;
    this.viewChange = viewChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_my_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the error path with one break, while the
    // success path returns before reaching it.
    missingId: {
      id = R.id.back_button;
      // findChildViewById looks beneath rootView; null means the layout holds no view with this
      // id.
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Built immediately after its container is found, so a failure inside the nested binding
      // propagates before bannerID and the later ids are looked up.
      BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.bottomDes;
      TextView bottomDes = ViewBindings.findChildViewById(rootView, id);
      if (bottomDes == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      LinearLayout bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.card;
      // The declared type is checked on assignment: if the view under R.id.card is not a
      // RelativeLayout, this line throws ClassCastException instead of reaching the null check.
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.nearbyCard;
      FloatingActionButton nearbyCard = ViewBindings.findChildViewById(rootView, id);
      if (nearbyCard == null) {
        break missingId;
      }

      id = R.id.place_icon;
      ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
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

      id = R.id.share;
      // Button is checked the same way as card: a view of another type under R.id.share fails with
      // ClassCastException rather than being reported as missing.
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // The root must itself be a ConstraintLayout; the cast runs only after all twenty-one
      // lookups succeed.
      return new MyLocationBinding((ConstraintLayout) rootView, backButton, binding_bannerAd,
          bannerID, bottomDes, bottomImage, bottomTitle, card, defaultView, gps, layers, mapView,
          nearbyCard, placeIcon, popup, satelliteView, search, searchIcon, searchView, share,
          terrainView, viewChange);
    }
    // Lookup order decides what is reported: if both card and share are absent, card is checked
    // first, so the message names card.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled with NullPointerException carrying the resource name, not with a
    // checked exception, so callers see it as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
