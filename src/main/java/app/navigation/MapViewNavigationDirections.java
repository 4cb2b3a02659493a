/*
 * Builds the navigation action from the map view to the OSM navigation screen, carrying the
 * current and destination coordinates as four float arguments. The factory method creates the
 * action, optional setters replace single values in a chain, and the navigation library reads
 * getActionId and getArguments to perform the move. All values live in one map keyed by argument
 * name, which the getters, equals, hashCode and toString read back.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.liveearth.satellite.gps.navigation.maps.R;

import java.util.HashMap;

public final class MapViewNavigationDirections {
  private MapViewNavigationDirections() {
  }


  /**
   * Every argument is required here, so an action built through this method starts with all four
   * keys in the map.
   */
  public static ActionMapViewToOsmNavigationSatelliteMap actionMapViewToOsmNavigationSatelliteMap(float currentLat, float currentLng, float destLat, float destLng) {
    return new ActionMapViewToOsmNavigationSatelliteMap(currentLat, currentLng, destLat, destLng);
  }


  public static final class ActionMapViewToOsmNavigationSatelliteMap implements NavDirections {
    /**
     * Raw map from argument name to a boxed Float; only the constructor and the setters write it
     * and nothing removes a key, so all four names are always present.
     */
    private final HashMap arguments = new HashMap();

    private ActionMapViewToOsmNavigationSatelliteMap(float currentLat, float currentLng, float destLat, float destLng) {
      this.arguments.put("currentLat", currentLat);
      this.arguments.put("currentLng", currentLng);
      this.arguments.put("destLat", destLat);
      this.arguments.put("destLng", destLng);
    }

    /**
     * Overwrites one value and returns this same instance, so calls can be chained, for example
     * setDestLat(1.5f).setDestLng(2.5f).
     */
    @SuppressWarnings("unchecked")

    public ActionMapViewToOsmNavigationSatelliteMap setCurrentLat(float currentLat) {
      this.arguments.put("currentLat", currentLat);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionMapViewToOsmNavigationSatelliteMap setCurrentLng(float currentLng) {
      this.arguments.put("currentLng", currentLng);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionMapViewToOsmNavigationSatelliteMap setDestLat(float destLat) {
      this.arguments.put("destLat", destLat);
      return this;
    }

    @SuppressWarnings("unchecked")

    public ActionMapViewToOsmNavigationSatelliteMap setDestLng(float destLng) {
      this.arguments.put("destLng", destLng);
      return this;
    }

    @Override

    public int getActionId() {
      // Resource id of this action in the navigation graph.
      return R.id.action_mapView_to_osmNavigationSatelliteMap;
    }

    @SuppressWarnings("unchecked")

    @Override

    public Bundle getArguments() {
      // Copies each stored value into a fresh Bundle under the same name; since every key is
      // present, the Bundle always holds all four floats.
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
      ActionMapViewToOsmNavigationSatelliteMap that = (ActionMapViewToOsmNavigationSatelliteMap) object;
      // Values are compared with Float.compare rather than ==, so two actions whose values are
      // both NaN count as equal, while 0.0f and -0.0f count as different.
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
      // Starts at 1 and folds in each value as 31 * result + bits, then the action id;
      // floatToIntBits treats NaN and signed zero the same way Float.compare does, so equal
      // actions hash alike.
      result = 31 * result + Float.floatToIntBits(getCurrentLat());
      result = 31 * result + Float.floatToIntBits(getCurrentLng());
      result = 31 * result + Float.floatToIntBits(getDestLat());
      result = 31 * result + Float.floatToIntBits(getDestLng());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives text such as ActionMapViewToOsmNavigationSatelliteMap(actionId=N){currentLat=1.5,
      // currentLng=2.5, destLat=3.5, destLng=4.5}.
      return "ActionMapViewToOsmNavigationSatelliteMap(actionId=" + getActionId() + "){"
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
