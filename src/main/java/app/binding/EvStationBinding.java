/*
 * Wraps the fragment_ev_station layout: an osmdroid map, search controls, a group of map-style
 * image toggles, four floating buttons, a card for nearby-location details with a start-navigation
 * button, and an included small banner. inflate creates the view tree and hands it to bind. bind
 * finds each of the 27 required children in one fixed order and stops at the first one missing, so
 * callers get either a full holder or an exception naming that one id. The banner subtree is
 * passed on to BannerSmallBinding.bind, so its own required child is checked as part of this same
 * call.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

/**
 * Holds the views of fragment_ev_station, including an included banner bound as its own
 * BannerSmallBinding. Only bind creates it, and every field is non-null once it returns.
 */
public final class EvStationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressNearMe;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * A nested binding, not a view; the banner's ad container is reached as bannerAd.adContainer,
   * and its root view as bannerAd.getRoot().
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
  public final ImageView cancelView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final ImageView defaultView;

  @NonNull
  public final TextView distanceNearMe;

  @NonNull
  public final FloatingActionButton gps;

  @NonNull
  public final ImageView imahe20;

  @NonNull
  public final TextView latNearMe;

  @NonNull
  public final FloatingActionButton layers;

  /**
   * The osmdroid map view is found by id like the other views. bind does no map setup, so
   * configuration and lifecycle calls stay with the code that holds this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView navigationNearCard;

  @NonNull
  public final ConstraintLayout nearLocationInfo;

  @NonNull
  public final ImageView placeIcon;

  /**
   * Typed as plain View, so without a cast only View methods are available on it.
   */
  @NonNull
  public final View popup;

  @NonNull
  public final ImageView satelliteView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Like popup, this is a plain View, not the EditText search; text input goes through the search
   * field.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final Button startNavigation;

  @NonNull
  public final ImageView terrainView;

  @NonNull
  public final FloatingActionButton viewChange;

  /**
   * The parameters are positional and several share a type: seven ImageViews, five TextViews and
   * four FloatingActionButtons. Swapping two of the same type still compiles but wires the wrong
   * view. The constructor is private, so the null checks in bind are the only way to create an
   * instance.
   */
  private EvStationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressNearMe,
      @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull TextView bottomDes,
      @NonNull LinearLayout bottomImage, @NonNull TextView bottomTitle,
      @NonNull ImageView cancelView, @NonNull RelativeLayout card, @NonNull ImageView defaultView,
      @NonNull TextView distanceNearMe, @NonNull FloatingActionButton gps, @NonNull ImageView imahe20,
      @NonNull TextView latNearMe, @NonNull FloatingActionButton layers, @NonNull MapView mapView,
      @NonNull CardView navigationNearCard, @NonNull ConstraintLayout nearLocationInfo,
      @NonNull ImageView placeIcon, @NonNull View popup, @NonNull ImageView satelliteView,
      @NonNull EditText search, @NonNull ImageView searchIcon, @NonNull View searchView,
      @NonNull Button startNavigation, @NonNull ImageView terrainView,
      @NonNull FloatingActionButton viewChange) {
    this.rootView = rootView;
    this.addressNearMe = addressNearMe;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.bottomDes = bottomDes;
    this.bottomImage = bottomImage;
    this.bottomTitle = bottomTitle;
    this.cancelView = cancelView;
    this.card = card;
    this.defaultView = defaultView;
    this.distanceNearMe = distanceNearMe;
    this.gps = gps;
    this.imahe20 = imahe20;
    this.latNearMe = latNearMe;
    this.layers = layers;
    this.mapView = mapView;
    this.navigationNearCard = navigationNearCard;
    this.nearLocationInfo = nearLocationInfo;
    this.placeIcon = placeIcon;
    this.popup = popup;
    this.satelliteView = satelliteView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.startNavigation = startNavigation;
    this.terrainView = terrainView;
    this.viewChange = viewChange;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for it. Attaching happens
    // once, in the addView below.
    View root = inflater.inflate(R.layout.fragment_ev_station, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so callers must pass a non-null
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: every view up to imahe20 is found but latNearMe is missing. The block is left with
    // id = R.id.latNearMe, so the exception names latNearMe even if later views such as mapView
    // are also absent. Only the first gap is ever reported.
    missingId: {
      id = R.id.addressNearMe;
      // findChildViewById is generic, and the assignment supplies the cast. A child that has this
      // id but a different view type fails with ClassCastException here, not with the missing-view
      // message.
      TextView addressNearMe = ViewBindings.findChildViewById(rootView, id);
      if (addressNearMe == null) {
        break missingId;
      }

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
      // The nested binding is built as soon as its root is found, so any exception from
      // BannerSmallBinding.bind comes before the later checks run.
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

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

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.distanceNearMe;
      TextView distanceNearMe = ViewBindings.findChildViewById(rootView, id);
      if (distanceNearMe == null) {
        break missingId;
      }

      id = R.id.gps;
      FloatingActionButton gps = ViewBindings.findChildViewById(rootView, id);
      if (gps == null) {
        break missingId;
      }

      id = R.id.imahe20;
      ImageView imahe20 = ViewBindings.findChildViewById(rootView, id);
      if (imahe20 == null) {
        break missingId;
      }

      id = R.id.latNearMe;
      TextView latNearMe = ViewBindings.findChildViewById(rootView, id);
      if (latNearMe == null) {
        break missingId;
      }

      id = R.id.layers;
      FloatingActionButton layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Same cast rule: a view with the mapView id must be an osmdroid MapView, or this assignment
      // throws ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigationNearCard;
      CardView navigationNearCard = ViewBindings.findChildViewById(rootView, id);
      if (navigationNearCard == null) {
        break missingId;
      }

      id = R.id.nearLocationInfo;
      ConstraintLayout nearLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (nearLocationInfo == null) {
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

      id = R.id.start_navigation;
      Button startNavigation = ViewBindings.findChildViewById(rootView, id);
      if (startNavigation == null) {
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

      // Reached only after all 27 lookups succeed, with arguments in the constructor's order. The
      // root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EvStationBinding((ConstraintLayout) rootView, addressNearMe, backButton,
          bindingBannerAd, bannerID, bottomDes, bottomImage, bottomTitle, cancelView, card,
          defaultView, distanceNearMe, gps, imahe20, latNearMe, layers, mapView, navigationNearCard,
          nearLocationInfo, placeIcon, popup, satelliteView, search, searchIcon, searchView,
          startNavigation, terrainView, viewChange);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName turns
    // it into a package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
