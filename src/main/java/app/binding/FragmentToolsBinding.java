/*
 * Binds the fragment_tools layout under a ConstraintLayout root: ten TextViews, eleven children
 * typed only as View, a back FloatingActionButton, a banner container, a nested banner binding and
 * a Guideline. inflate builds the tree and delegates to bind. bind performs twenty-five lookups
 * one after another, wraps the included banner in its own binding, and constructs the object only
 * when every lookup succeeds. The first missing id aborts the whole bind with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class FragmentToolsBinding {
  /**
   * Private and readable only through getRoot; it is the same object as the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Typed only as View, so callers get just the View API. A narrower type would need a cast where
   * it is used.
   */
  @NonNull
  public final View actionbar;

  @NonNull
  public final View altitudeFinder;

  @NonNull
  public final TextView altitudeFinderTitle;

  @NonNull
  public final View areaCalculator;

  @NonNull
  public final TextView areaCalculatorTitle;

  /**
   * Declared as FloatingActionButton, so a layout that puts another view type under back_button
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Binding for the included banner layout rather than its root View; it is built only in bind,
   * which wraps the found view.
   */
  @NonNull
  public final NorthVpnBannerBinding bannerAd;

  /**
   * The ConstraintLayout around the banner, separate from bannerAd. Both ids must exist for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final View compass;

  @NonNull
  public final View currencyConverter;

  @NonNull
  public final TextView currencyConverterTitle;

  @NonNull
  public final View digitalLevel;

  @NonNull
  public final TextView digitalLevelTitle;

  /**
   * Exposed like any other child, so a layout without this Guideline fails bind even if nothing
   * reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View heatMap;

  @NonNull
  public final TextView heatMapTitle;

  @NonNull
  public final View isoCodes;

  @NonNull
  public final TextView isoCodesTitle;

  @NonNull
  public final View magneticFieldDetector;

  @NonNull
  public final TextView magneticFieldDetectorTitle;

  @NonNull
  public final View speedmeter;

  @NonNull
  public final TextView speedmeterTitle;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind exactly.
   * Many parameters share View or TextView types, so a swapped pair would compile and silently mix
   * up fields.
   */
  private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull View actionbar, @NonNull View altitudeFinder,
      @NonNull TextView altitudeFinderTitle, @NonNull View areaCalculator,
      @NonNull TextView areaCalculatorTitle, @NonNull FloatingActionButton backButton,
      @NonNull NorthVpnBannerBinding bannerAd, @NonNull ConstraintLayout bannerID,
      @NonNull TextView buttonTitle, @NonNull View compass, @NonNull View currencyConverter,
      @NonNull TextView currencyConverterTitle, @NonNull View digitalLevel,
      @NonNull TextView digitalLevelTitle, @NonNull Guideline guideline, @NonNull View heatMap,
      @NonNull TextView heatMapTitle, @NonNull View isoCodes, @NonNull TextView isoCodesTitle,
      @NonNull View magneticFieldDetector, @NonNull TextView magneticFieldDetectorTitle,
      @NonNull View speedmeter, @NonNull TextView speedmeterTitle, @NonNull View topView) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.actionbar = actionbar;
    this.altitudeFinder = altitudeFinder;
    this.altitudeFinderTitle = altitudeFinderTitle;
    this.areaCalculator = areaCalculator;
    this.areaCalculatorTitle = areaCalculatorTitle;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.buttonTitle = buttonTitle;
    this.compass = compass;
    this.currencyConverter = currencyConverter;
    this.currencyConverterTitle = currencyConverterTitle;
    this.digitalLevel = digitalLevel;
    this.digitalLevelTitle = digitalLevelTitle;
    this.guideline = guideline;
    this.heatMap = heatMap;
    this.heatMapTitle = heatMapTitle;
    this.isoCodes = isoCodes;
    this.isoCodesTitle = isoCodesTitle;
    this.magneticFieldDetector = magneticFieldDetector;
    this.magneticFieldDetectorTitle = magneticFieldDetectorTitle;
    this.speedmeter = speedmeter;
    this.speedmeterTitle = speedmeterTitle;
    this.topView = topView;
  }

  /**
   * Returns the exact view passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters, while the addView step below decides attachment. attachToParent true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    missingId: {
      // Lookups follow the id names in ascending order, from action_bar_title to top_view. That
      // order decides which id is reported when several are missing.
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.altitude_finder;
      View altitudeFinder = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFinder == null) {
        break missingId;
      }

      id = R.id.altitude_finder_title;
      TextView altitudeFinderTitle = ViewBindings.findChildViewById(rootView, id);
      if (altitudeFinderTitle == null) {
        break missingId;
      }

      id = R.id.area_calculator;
      View areaCalculator = ViewBindings.findChildViewById(rootView, id);
      if (areaCalculator == null) {
        break missingId;
      }

      id = R.id.area_calculator_title;
      TextView areaCalculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaCalculatorTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Kept as a plain View because it is only needed to build the nested binding on the next
      // line.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the nested bind runs before bannerID and every
      // later id are checked.
      NorthVpnBannerBinding bindingBannerAd = NorthVpnBannerBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.compass;
      View compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.currency_converter;
      View currencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (currencyConverter == null) {
        break missingId;
      }

      id = R.id.currency_converter_title;
      TextView currencyConverterTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyConverterTitle == null) {
        break missingId;
      }

      id = R.id.digital_level;
      View digitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (digitalLevel == null) {
        break missingId;
      }

      id = R.id.digital_level_title;
      TextView digitalLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalLevelTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.heat_map;
      View heatMap = ViewBindings.findChildViewById(rootView, id);
      if (heatMap == null) {
        break missingId;
      }

      id = R.id.heat_map_title;
      TextView heatMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (heatMapTitle == null) {
        break missingId;
      }

      id = R.id.iso_codes;
      View isoCodes = ViewBindings.findChildViewById(rootView, id);
      if (isoCodes == null) {
        break missingId;
      }

      id = R.id.iso_codes_title;
      TextView isoCodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (isoCodesTitle == null) {
        break missingId;
      }

      id = R.id.magnetic_field_detector;
      View magneticFieldDetector = ViewBindings.findChildViewById(rootView, id);
      if (magneticFieldDetector == null) {
        break missingId;
      }

      id = R.id.magnetic_field_detector_title;
      TextView magneticFieldDetectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magneticFieldDetectorTitle == null) {
        break missingId;
      }

      id = R.id.speedmeter;
      View speedmeter = ViewBindings.findChildViewById(rootView, id);
      if (speedmeter == null) {
        break missingId;
      }

      id = R.id.speedmeter_title;
      TextView speedmeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedmeterTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentToolsBinding((ConstraintLayout) rootView, actionBarTitle, actionbar,
          altitudeFinder, altitudeFinderTitle, areaCalculator, areaCalculatorTitle, backButton,
          bindingBannerAd, bannerID, buttonTitle, compass, currencyConverter,
          currencyConverterTitle, digitalLevel, digitalLevelTitle, guideline, heatMap,
          heatMapTitle, isoCodes, isoCodesTitle, magneticFieldDetector, magneticFieldDetectorTitle,
          speedmeter, speedmeterTitle, topView);
    }
    // Runs only after a break, with id holding the failed lookup. For example, if heat_map_title
    // is absent, the message ends with a resource name ending in id/heat_map_title.
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
