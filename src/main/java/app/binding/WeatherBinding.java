/*
 * Gives typed, non-null handles to the views of the fragment_weather layout: location and
 * temperature labels, a search field with its icon, two RecyclerViews, a progress bar and a
 * banner. Callers reach it through an inflate overload, which inflates the layout and passes the
 * root to bind, or they call bind on a root they inflated themselves. bind checks every required
 * child by id in a fixed order, binds the banner through BannerSmallBinding, and builds the
 * instance only when all lookups succeed. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class WeatherBinding {

  /**
   * Private and exposed through getRoot. bind casts the supplied root to ConstraintLayout when it
   * constructs the instance, so any other root type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton backButton;

  /**
   * A nested binding for the banner view, not a View; the banner's own children are read through
   * its fields.
   */
  public final BannerSmallBinding bannerAd;

  public final ConstraintLayout bannerID;

  public final TextView locationDate;

  public final TextView locationName;

  public final TextView locationTemp;

  public final TextView locationTempDes;

  public final ImageView locationTempImg;

  public final ProgressBar progressBar;

  public final EditText search;

  public final ImageView searchIcon;

  public final View searchView;

  public final TextView today;

  public final View todayForecast;

  public final RecyclerView todayWeather;

  public final TextView weekForecast;

  public final RecyclerView weekWeather;

  /**
   * Private, so bind is the only source of instances and each argument has already been checked
   * non-null.
   */
  private WeatherBinding(ConstraintLayout rootView, FloatingActionButton backButton,
      BannerSmallBinding bannerAd, ConstraintLayout bannerID, TextView locationDate,
      TextView locationName, TextView locationTemp, TextView locationTempDes,
      ImageView locationTempImg, ProgressBar progressBar, EditText search, ImageView searchIcon,
      View searchView, TextView today, View todayForecast, RecyclerView todayWeather,
      TextView weekForecast, RecyclerView weekWeather) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.locationDate = locationDate;
    this.locationName = locationName;
    this.locationTemp = locationTemp;
    this.locationTempDes = locationTempDes;
    this.locationTempImg = locationTempImg;
    this.progressBar = progressBar;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.today = today;
    this.todayForecast = todayForecast;
    this.todayWeather = todayWeather;
    this.weekForecast = weekForecast;
    this.weekWeather = weekWeather;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params are
    // generated for it. Attaching happens only through addView, which throws when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure reports the missing view.
    int id;
    // The labeled block serves as the failure exit: a break skips the return at its end. Control
    // reaches the code below only when a lookup came back null, and id still names that lookup.
    missingId: {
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
      // BannerSmallBinding.bind runs before bannerID is checked, so its own failures take precedence
      // over any missing view later in the list.
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.location_date;
      TextView locationDate = ViewBindings.findChildViewById(rootView, id);
      if (locationDate == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_temp;
      TextView locationTemp = ViewBindings.findChildViewById(rootView, id);
      if (locationTemp == null) {
        break missingId;
      }

      id = R.id.location_temp_des;
      TextView locationTempDes = ViewBindings.findChildViewById(rootView, id);
      if (locationTempDes == null) {
        break missingId;
      }

      id = R.id.location_temp_img;
      ImageView locationTempImg = ViewBindings.findChildViewById(rootView, id);
      if (locationTempImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // search and searchView are separate lookups with separate ids: search is typed as EditText,
      // while searchView is kept as a plain View.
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

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.today_forecast;
      View todayForecast = ViewBindings.findChildViewById(rootView, id);
      if (todayForecast == null) {
        break missingId;
      }

      id = R.id.today_weather;
      // The cast to RecyclerView comes from the assignment target. A view with this id but of
      // another type therefore fails with ClassCastException instead of being reported as missing.
      RecyclerView todayWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayWeather == null) {
        break missingId;
      }

      id = R.id.week_forecast;
      TextView weekForecast = ViewBindings.findChildViewById(rootView, id);
      if (weekForecast == null) {
        break missingId;
      }

      id = R.id.week_weather;
      RecyclerView weekWeather = ViewBindings.findChildViewById(rootView, id);
      if (weekWeather == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several neighbours share a type,
      // such as locationDate, locationName, locationTemp and locationTempDes, so a swap would
      // still compile and bind the wrong view.
      return new WeatherBinding((ConstraintLayout) rootView, backButton, bindingBannerAd, bannerID,
          locationDate, locationName, locationTemp, locationTempDes, locationTempImg, progressBar,
          search, searchIcon, searchView, today, todayForecast, todayWeather, weekForecast,
          weekWeather);
    }
    // getResourceName maps the numeric id to its package:type/name string, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
