/*
 * Binds one weekly_forecast_layout item, exposing its day name, description text, image and
 * temperature views. An instance comes either from inflate or from bind on an existing view. Both
 * paths end in bind, which rejects a root that lacks any of the four children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.liveearth.satellite.gps.navigation.maps.R;

public final class WeeklyForecastLayoutBinding {
  private final ConstraintLayout rootView;

  public final TextView dayName;

  public final TextView moodDes;

  public final ImageView moodImg;

  public final TextView temp;

  private WeeklyForecastLayoutBinding(ConstraintLayout rootView,
      TextView dayName, TextView moodDes, ImageView moodImg,
      TextView temp) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.moodDes = moodDes;
    this.moodImg = moodImg;
    this.temp = temp;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static WeeklyForecastLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout parameters suited to that
   * container, while leaving the decision to add it to the caller.
   */
  public static WeeklyForecastLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_forecast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks day_name, mood_des, mood_img and temp in that order. A view missing only mood_img fails
   * with that id named, after the two text lookups have succeeded.
   */
  public static WeeklyForecastLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.mood_des;
      TextView moodDes = ViewBindings.findChildViewById(rootView, id);
      if (moodDes == null) {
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

      // All four views were found. The root is cast here, so it must be a ConstraintLayout.
      return new WeeklyForecastLayoutBinding((ConstraintLayout) rootView, dayName, moodDes,
          moodImg, temp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
