/*
 * Builds the navigation action from the nearby-places screen to the OSM navigation screen, with
 * the current position and the destination as four float arguments. A caller obtains it from the
 * static factory, may adjust single values through chained setters, and hands it to the navigation
 * library, which reads getActionId and getArguments. One name-keyed map holds the values for the
 * getters, equals, hashCode and toString.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.liveearth.satellite.gps.navigation.maps.R;

import java.util.HashMap;

public final class NearByPlacesNavigationDirections {
  private NearByPlacesNavigationDirections() {
  }


  public static ActionNearByPlacesToOsmNavigationSatelliteMap actionNearByPlacesToOsmNavigationSatelliteMap(
      float currentLat, float currentLng, float destLat, float destLng) {
    // All four coordinates must be supplied, so the new action's map starts with every key set.
    return new ActionNearByPlacesToOsmNavigationSatelliteMap(currentLat, currentLng, destLat, destLng);
  }


  public static final class ActionNearByPlacesToOsmNavigationSatelliteMap implements NavDirections {
    /**
     * Maps each argument name to its boxed Float; it is written only by the constructor and
     * setters and never shrunk, so every key stays present for the life of the action.
     */
    private final HashMap arguments = new HashMap();

    private ActionNearByPlacesToOsmNavigationSatelliteMap(float currentLat, float currentLng, float destLat,
        float destLng) {
      this.arguments.put("currentLat", currentLat);
      this.arguments.put("currentLng", currentLng);
      this.arguments.put("destLat", destLat);
      this.arguments.put("destLng", destLng);
    }

    /**
     * Replaces one value and returns the same action, allowing chains such as
     * setCurrentLat(10f).setCurrentLng(20f).
     */
    @SuppressWarnings("unchecked")

    public ActionNearByPlacesToOsmNavigationSatelliteMap setCurrentLat(float currentLat) {
      this.arguments.put("currentLat", currentLat);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionNearByPlacesToOsmNavigationSatelliteMap setCurrentLng(float currentLng) {
      this.arguments.put("currentLng", currentLng);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionNearByPlacesToOsmNavigationSatelliteMap setDestLat(float destLat) {
      this.arguments.put("destLat", destLat);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionNearByPlacesToOsmNavigationSatelliteMap setDestLng(float destLng) {
      this.arguments.put("destLng", destLng);
      return this;
    }

    @Override

    public int getActionId() {
      // Id of this action in the navigation graph resources.
      return R.id.action_nearByPlaces_to_osmNavigationSatelliteMap;
    }

    @SuppressWarnings("unchecked")

    @Override

    public Bundle getArguments() {
      // Fills a new Bundle with one float per stored name; because no key is ever missing, all
      // four are always written.
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentLat")) {
        float currentLat = (Float)arguments.get("currentLat");
        __result.putFloat("currentLat", currentLat);
      }
      if (arguments.containsKey("currentLng")) {
        float currentLng = (Float)arguments.get("currentLng");
        __result.putFloat("currentLng", currentLng);
      }
      if (arguments.containsKey("destLat")) {
        float destLat = (Float)arguments.get("destLat");
        __result.putFloat("destLat", destLat);
      }
      if (arguments.containsKey("destLng")) {
        float destLng = (Float)arguments.get("destLng");
        __result.putFloat("destLng", destLng);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNearByPlacesToOsmNavigationSatelliteMap that = (ActionNearByPlacesToOsmNavigationSatelliteMap) object;
      // Values are matched with Float.compare, not ==, so NaN matches NaN and 0.0f does not match
      // -0.0f.
      if (arguments.containsKey("currentLat") != that.arguments.containsKey("currentLat")) {
        return false;
      }
      if (Float.compare(that.getCurrentLat(), getCurrentLat()) != 0) {
        return false;
      }
      if (arguments.containsKey("currentLng") != that.arguments.containsKey("currentLng")) {
        return false;
      }
      if (Float.compare(that.getCurrentLng(), getCurrentLng()) != 0) {
        return false;
      }
      if (arguments.containsKey("destLat") != that.arguments.containsKey("destLat")) {
        return false;
      }
      if (Float.compare(that.getDestLat(), getDestLat()) != 0) {
        return false;
      }
      if (arguments.containsKey("destLng") != that.arguments.containsKey("destLng")) {
        return false;
      }
      if (Float.compare(that.getDestLng(), getDestLng()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Begins at 1 and for each value computes 31 * result + bits, then folds in the action id;
      // floatToIntBits agrees with Float.compare on NaN and signed zero, keeping hashCode
      // consistent with equals.
      result = 31 * result + Float.floatToIntBits(getCurrentLat());
      result = 31 * result + Float.floatToIntBits(getCurrentLng());
      result = 31 * result + Float.floatToIntBits(getDestLat());
      result = 31 * result + Float.floatToIntBits(getDestLng());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields text like ActionNearByPlacesToOsmNavigationSatelliteMap(actionId=N){currentLat=1.0,
      // currentLng=2.0, destLat=3.0, destLng=4.0}.
      return "ActionNearByPlacesToOsmNavigationSatelliteMap(actionId=" + getActionId() + "){"
          + "currentLat=" + getCurrentLat()
          + ", currentLng=" + getCurrentLng()
          + ", destLat=" + getDestLat()
          + ", destLng=" + getDestLng()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public float getCurrentLat() {
      // Unboxes the stored Float, which is never null because the constructor and setters take a
      // primitive float.
      return (float) arguments.get("currentLat");
    }

    @SuppressWarnings("unchecked")
    public float getCurrentLng() {
      return (float) arguments.get("currentLng");
    }

    @SuppressWarnings("unchecked")
    public float getDestLat() {
      return (float) arguments.get("destLat");
    }

    @SuppressWarnings("unchecked")
    public float getDestLng() {
      return (float) arguments.get("destLng");
    }
  }
}
