/*
 * Holds typed references to the views of fragment_home_page, whose root is a DrawerLayout
 * containing a NavigationView, a NestedScrollView, several cards, titles and plain View
 * containers, and an included layout wrapped as BannerSmallBinding. inflate builds the tree and
 * passes it to bind, which looks up thirty-six descendants by id in a fixed order and adds the
 * root itself as drawerLayout. A binding is returned only when every lookup succeeds. The first
 * absent id ends the search and becomes the message of a NullPointerException, so a returned
 * binding has no null field and its fields never change afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class HomePageBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field; both come from the one rootView passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * This and the other plain View fields (bottomView, evStation, nearbyPlaces, speedcam, tools,
   * tripPlanner, weather, webcam, worldWonders) offer no widget-specific API; callers must cast to
   * use one.
   */
  @NonNull
  public final View actionbar;

  @NonNull
  public final TextView apodTitle;

  /**
   * Typed Guideline, so bind requires the element under the barrier id to be a Guideline in the
   * layout.
   */
  @NonNull
  public final Guideline barrier;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView buttonTitle;

  /**
   * Declared as MaterialCardView while the other four cards are plain CardView; the lookup casts
   * to the declared type, so changing the layout element's class means changing this type too.
   */
  @NonNull
  public final MaterialCardView cardEarthMap;

  @NonNull
  public final CardView cardMyLoc;

  @NonNull
  public final CardView cardNavigation;

  @NonNull
  public final CardView cardSatellite;

  @NonNull
  public final CardView cardStreetView;

  /**
   * Not looked up by id: bind assigns the root itself here, so drawerLayout is always the same
   * instance getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView epicTitle;

  @NonNull
  public final TextView evParkingTitle;

  @NonNull
  public final View evStation;

  @NonNull
  public final ImageView imgPremium;

  /**
   * A nested binding for the included layout, not a View; the include's children are reached
   * through it.
   */
  @NonNull
  public final BannerSmallBinding mediumAd;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final View nearbyPlaces;

  @NonNull
  public final NestedScrollView nestedLt;

  @NonNull
  public final View speedcam;

  @NonNull
  public final TextView streetViewTitle;

  @NonNull
  public final TextView textNavigation;

  @NonNull
  public final TextView textSatellite;

  @NonNull
  public final TextView textStreetView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textmyLoc;

  @NonNull
  public final View tools;

  @NonNull
  public final TextView toolsTitle;

  @NonNull
  public final ConstraintLayout topConLt;

  @NonNull
  public final View tripPlanner;

  @NonNull
  public final View weather;

  @NonNull
  public final TextView weatherTitle;

  @NonNull
  public final View webcam;

  @NonNull
  public final TextView webcamTitle;

  @NonNull
  public final View worldWonders;

  /**
   * Thirty-eight positional parameters, many of them TextView or View; swapping two of the same
   * type still compiles, so the argument order in bind must mirror this list exactly.
   */
  private HomePageBinding(@NonNull DrawerLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull View actionbar, @NonNull TextView apodTitle, @NonNull Guideline barrier,
      @NonNull View bottomView, @NonNull TextView buttonTitle,
      @NonNull MaterialCardView cardEarthMap, @NonNull CardView cardMyLoc,
      @NonNull CardView cardNavigation, @NonNull CardView cardSatellite,
      @NonNull CardView cardStreetView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView epicTitle, @NonNull TextView evParkingTitle, @NonNull View evStation,
      @NonNull ImageView imgPremium, @NonNull BannerSmallBinding mediumAd, @NonNull ImageView menu,
      @NonNull NavigationView navigationView, @NonNull View nearbyPlaces,
      @NonNull NestedScrollView nestedLt, @NonNull View speedcam,
      @NonNull TextView streetViewTitle, @NonNull TextView textNavigation,
      @NonNull TextView textSatellite, @NonNull TextView textStreetView,
      @NonNull TextView textView3, @NonNull TextView textmyLoc, @NonNull View tools,
      @NonNull TextView toolsTitle, @NonNull ConstraintLayout topConLt, @NonNull View tripPlanner,
      @NonNull View weather, @NonNull TextView weatherTitle, @NonNull View webcam,
      @NonNull TextView webcamTitle, @NonNull View worldWonders) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.actionbar = actionbar;
    this.apodTitle = apodTitle;
    this.barrier = barrier;
    this.bottomView = bottomView;
    this.buttonTitle = buttonTitle;
    this.cardEarthMap = cardEarthMap;
    this.cardMyLoc = cardMyLoc;
    this.cardNavigation = cardNavigation;
    this.cardSatellite = cardSatellite;
    this.cardStreetView = cardStreetView;
    this.drawerLayout = drawerLayout;
    this.epicTitle = epicTitle;
    this.evParkingTitle = evParkingTitle;
    this.evStation = evStation;
    this.imgPremium = imgPremium;
    this.mediumAd = mediumAd;
    this.menu = menu;
    this.navigationView = navigationView;
    this.nearbyPlaces = nearbyPlaces;
    this.nestedLt = nestedLt;
    this.speedcam = speedcam;
    this.streetViewTitle = streetViewTitle;
    this.textNavigation = textNavigation;
    this.textSatellite = textSatellite;
    this.textStreetView = textStreetView;
    this.textView3 = textView3;
    this.textmyLoc = textmyLoc;
    this.tools = tools;
    this.toolsTitle = toolsTitle;
    this.topConLt = topConLt;
    this.tripPlanner = tripPlanner;
    this.weather = weather;
    this.weatherTitle = weatherTitle;
    this.webcam = webcam;
    this.webcamTitle = webcamTitle;
    this.worldWonders = worldWonders;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the same instance as the drawerLayout field.
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind needs; attaching, if asked for, is the addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // With attachToParent true the root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the view that is missing.
    int id;
    // Any break in this labelled block jumps past the return to the error code after the closing
    // brace, skipping all later lookups.
    missingId: {
      id = R.id.action_bar_title;
      // findChildViewById searches only the descendants of rootView and returns null when nothing
      // matches, which is what the break relies on.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.apod_title;
      TextView apodTitle = ViewBindings.findChildViewById(rootView, id);
      if (apodTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The variable's type is what the generic lookup casts to, so a layout element of a
      // different class under this id throws ClassCastException instead of taking the missing-id
      // path.
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.cardEarthMap;
      MaterialCardView cardEarthMap = ViewBindings.findChildViewById(rootView, id);
      if (cardEarthMap == null) {
        break missingId;
      }

      id = R.id.cardMyLoc;
      CardView cardMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLoc == null) {
        break missingId;
      }

      id = R.id.cardNavigation;
      CardView cardNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cardNavigation == null) {
        break missingId;
      }

      id = R.id.cardSatellite;
      CardView cardSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cardSatellite == null) {
        break missingId;
      }

      id = R.id.cardStreetView;
      CardView cardStreetView = ViewBindings.findChildViewById(rootView, id);
      if (cardStreetView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the descendant search never
      // matches rootView itself; id is not changed here, so a later failure still reports the id
      // of the lookup that failed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.epic_title;
      TextView epicTitle = ViewBindings.findChildViewById(rootView, id);
      if (epicTitle == null) {
        break missingId;
      }

      id = R.id.ev_parking_title;
      TextView evParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (evParkingTitle == null) {
        break missingId;
      }

      id = R.id.evStation;
      View evStation = ViewBindings.findChildViewById(rootView, id);
      if (evStation == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.mediumAd;
      // Looked up as a plain View so a missing include goes through the same null check and
      // message as the other views; only then is it wrapped.
      View mediumAd = ViewBindings.findChildViewById(rootView, id);
      if (mediumAd == null) {
        break missingId;
      }
      // Called only once mediumAd is known to exist; the resulting binding, not the raw View, is
      // what gets stored.
      BannerSmallBinding binding_mediumAd = BannerSmallBinding.bind(mediumAd);

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.nearbyPlaces;
      View nearbyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlaces == null) {
        break missingId;
      }

      id = R.id.nestedLt;
      NestedScrollView nestedLt = ViewBindings.findChildViewById(rootView, id);
      if (nestedLt == null) {
        break missingId;
      }

      id = R.id.speedcam;
      View speedcam = ViewBindings.findChildViewById(rootView, id);
      if (speedcam == null) {
        break missingId;
      }

      id = R.id.street_view_title;
      TextView streetViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetViewTitle == null) {
        break missingId;
      }

      id = R.id.textNavigation;
      TextView textNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textNavigation == null) {
        break missingId;
      }

      id = R.id.textSatellite;
      TextView textSatellite = ViewBindings.findChildViewById(rootView, id);
      if (textSatellite == null) {
        break missingId;
      }

      id = R.id.textStreetView;
      TextView textStreetView = ViewBindings.findChildViewById(rootView, id);
      if (textStreetView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textmyLoc;
      TextView textmyLoc = ViewBindings.findChildViewById(rootView, id);
      if (textmyLoc == null) {
        break missingId;
      }

      id = R.id.tools;
      View tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tools_title;
      TextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.topConLt;
      // Found by the descendant search, so this ConstraintLayout is a separate view inside the
      // DrawerLayout root, never the root itself.
      ConstraintLayout topConLt = ViewBindings.findChildViewById(rootView, id);
      if (topConLt == null) {
        break missingId;
      }

      id = R.id.tripPlanner;
      View tripPlanner = ViewBindings.findChildViewById(rootView, id);
      if (tripPlanner == null) {
        break missingId;
      }

      id = R.id.weather;
      View weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_title;
      TextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      id = R.id.webcam;
      View webcam = ViewBindings.findChildViewById(rootView, id);
      if (webcam == null) {
        break missingId;
      }

      id = R.id.webcam_title;
      TextView webcamTitle = ViewBindings.findChildViewById(rootView, id);
      if (webcamTitle == null) {
        break missingId;
      }

      id = R.id.worldWonders;
      View worldWonders = ViewBindings.findChildViewById(rootView, id);
      if (worldWonders == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded; the root is cast to DrawerLayout
      // again, matching the drawerLayout local, so rootView and drawerLayout receive the same
      // object.
      return new HomePageBinding((DrawerLayout) rootView, actionBarTitle, actionbar, apodTitle,
          barrier, bottomView, buttonTitle, cardEarthMap, cardMyLoc, cardNavigation, cardSatellite,
          cardStreetView, drawerLayout, epicTitle, evParkingTitle, evStation, imgPremium,
          binding_mediumAd, menu, navigationView, nearbyPlaces, nestedLt, speedcam, streetViewTitle,
          textNavigation, textSatellite, textStreetView, textView3, textmyLoc, tools, toolsTitle,
          topConLt, tripPlanner, weather, weatherTitle, webcam, webcamTitle, worldWonders);
    }
    // id still holds the value from the lookup that failed; for example, if menu and tools were
    // both absent, the break happens at menu and only menu's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
