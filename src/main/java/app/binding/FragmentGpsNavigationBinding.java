/*
 * Wraps the inflated fragment_gps_navigation layout and holds typed, final references to its map,
 * route fields, travel-mode cards, map-control buttons and embedded banner. Callers either call
 * inflate, which creates the root and passes it to bind, or pass an existing root straight to
 * bind. bind looks up each required child in a fixed order and builds the object only when every
 * lookup succeeds, so each view field is non-null afterwards. getRoot and getRootLayout return the
 * same ConstraintLayout, and no view is looked up again after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

public final class FragmentGpsNavigationBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrowHead;

  public final FloatingActionButton backButton;

  /**
   * A nested binding for the included banner, built from the view found under R.id.bannerAd rather
   * than held as a raw view.
   */
  public final BannerSmallBinding bannerAd;

  public final ConstraintLayout bannerID;

  public final CardView cardBike;

  public final CardView cardCar;

  public final CardView cardCurrent;

  public final CardView cardDest;

  public final CardView cardWalk;

  public final ImageView defaultView;

  public final TextView etCurrent;

  /**
   * Only the destination field is typed as EditText; etCurrent is a plain TextView, so this
   * binding gives it no editable-text API.
   */
  public final EditText etDest;

  public final FloatingActionButton gps;

  public final ImageView imgNav;

  public final FloatingActionButton layers;

  public final MaterialCardView mainNavCard;

  /**
   * Only the reference is captured here; nothing in this class configures the map, so that setup
   * falls to the caller.
   */
  public final MapView mapView;

  public final View popup;

  public final ProgressBar progressBar;

  public final ImageView satelliteView;

  public final CardView startNavigating;

  public final ImageView terrainView;

  public final TextView textNav;

  public final FloatingActionButton trafficView;

  public final FloatingActionButton viewChange;

  /**
   * Private so that instances come only from bind, which has already null-checked each view; the
   * arguments are stored without further checks.
   */
  private FragmentGpsNavigationBinding(ConstraintLayout rootView,
      ImageView arrowHead, FloatingActionButton backButton,
      BannerSmallBinding bannerAd, ConstraintLayout bannerID,
      CardView cardBike, CardView cardCar, CardView cardCurrent,
      CardView cardDest, CardView cardWalk, ImageView defaultView,
      TextView etCurrent, EditText etDest, FloatingActionButton gps,
      ImageView imgNav, FloatingActionButton layers,
      MaterialCardView mainNavCard, MapView mapView, View popup,
      ProgressBar progressBar, ImageView satelliteView,
      CardView startNavigating, ImageView terrainView, TextView textNav,
      FloatingActionButton trafficView, FloatingActionButton viewChange) {
    this.rootView = rootView;
    this.arrowHead = arrowHead;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.cardBike = cardBike;
    this.cardCar = cardCar;
    this.cardCurrent = cardCurrent;
    this.cardDest = cardDest;
    this.cardWalk = cardWalk;
    this.defaultView = defaultView;
    this.etCurrent = etCurrent;
    this.etDest = etDest;
    this.gps = gps;
    this.imgNav = imgNav;
    this.layers = layers;
    this.mainNavCard = mainNavCard;
    this.mapView = mapView;
    this.popup = popup;
    this.progressBar = progressBar;
    this.satelliteView = satelliteView;
    this.startNavigating = startNavigating;
    this.terrainView = terrainView;
    this.textNav = textNav;
    this.trafficView = trafficView;
    this.viewChange = viewChange;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for callers that only need a plain
   * view.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root, and the
   * caller must add the view to a hierarchy itself.
   */
  public static FragmentGpsNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is passed only so that the root gets layout
   * parameters matching it, and attaching is done afterwards by addView. If attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  public static FragmentGpsNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gps_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. For example, if cardCar is absent,
   * the lookups from arrowHead through cardBike succeed, the block is left with id holding
   * R.id.cardCar, and the message carries that resource's name.
   */
  public static FragmentGpsNavigationBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.arrowHead;
      ImageView arrowHead = ViewBindings.findChildViewById(rootView, id);
      if (arrowHead == null) {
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
      // The banner's binding is created as soon as its view is found, before the remaining
      // lookups, so any failure inside it surfaces before a later missing view could be reported.
      BannerSmallBinding bannerAdBinding = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.cardBike;
      CardView cardBike = ViewBindings.findChildViewById(rootView, id);
      if (cardBike == null) {
        break missingId;
      }

      id = R.id.cardCar;
      CardView cardCar = ViewBindings.findChildViewById(rootView, id);
      if (cardCar == null) {
        break missingId;
      }

      id = R.id.cardCurrent;
      CardView cardCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrent == null) {
        break missingId;
      }

      id = R.id.cardDest;
      CardView cardDest = ViewBindings.findChildViewById(rootView, id);
      if (cardDest == null) {
        break missingId;
      }

      id = R.id.cardWalk;
      CardView cardWalk = ViewBindings.findChildViewById(rootView, id);
      if (cardWalk == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.etCurrent;
      TextView etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = R.id.etDest;
      EditText etDest = ViewBindings.findChildViewById(rootView, id);
      if (etDest == null) {
        break missingId;
      }

      id = R.id.gps;
      FloatingActionButton gps = ViewBindings.findChildViewById(rootView, id);
      if (gps == null) {
        break missingId;
      }

      id = R.id.imgNav;
      ImageView imgNav = ViewBindings.findChildViewById(rootView, id);
      if (imgNav == null) {
        break missingId;
      }

      id = R.id.layers;
      FloatingActionButton layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.mainNavCard;
      MaterialCardView mainNavCard = ViewBindings.findChildViewById(rootView, id);
      if (mainNavCard == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.satellite_view;
      ImageView satelliteView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteView == null) {
        break missingId;
      }

      id = R.id.start_navigating;
      CardView startNavigating = ViewBindings.findChildViewById(rootView, id);
      if (startNavigating == null) {
        break missingId;
      }

      id = R.id.terrain_view;
      ImageView terrainView = ViewBindings.findChildViewById(rootView, id);
      if (terrainView == null) {
        break missingId;
      }

      id = R.id.textNav;
      TextView textNav = ViewBindings.findChildViewById(rootView, id);
      if (textNav == null) {
        break missingId;
      }

      id = R.id.traffic_view;
      FloatingActionButton trafficView = ViewBindings.findChildViewById(rootView, id);
      if (trafficView == null) {
        break missingId;
      }

      id = R.id.viewChange;
      FloatingActionButton viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The raw root is cast here, so a root
      // of any other type fails with ClassCastException.
      return new FragmentGpsNavigationBinding((ConstraintLayout) rootView, arrowHead, backButton,
          bannerAdBinding, bannerID, cardBike, cardCar, cardCurrent, cardDest, cardWalk,
          defaultView, etCurrent, etDest, gps, imgNav, layers, mainNavCard, mapView, popup,
          progressBar, satelliteView, startNavigating, terrainView, textNav, trafficView,
          viewChange);
    }
    // id still holds the identifier assigned just before the failed lookup, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
