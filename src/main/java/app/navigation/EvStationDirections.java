/*
 * Builds the NavDirections action with id R.id.action_evStation_to_osmNavigationSatelliteMap,
 * carrying a current position and a destination as four floats. A caller gets an action from the
 * static factory, may adjust any coordinate through the chainable setters, and passes it to
 * navigation, which reads the action id and the Bundle from getArguments. The four keys match
 * those OsmNavigationSatelliteMapArgs reads back.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.liveearth.satellite.gps.navigation.maps.R;

import java.util.HashMap;

public final class EvStationDirections {
    public static final class ActionEvStationToOsmNavigationSatelliteMap
            implements NavDirections {
        /**
         * Holds the four coordinates boxed as Float under their argument names; the constructor
         * fills all four and nothing removes them, so the getters never meet a missing key.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the static factory at the end of the outer class.
         */
        private ActionEvStationToOsmNavigationSatelliteMap(float currentLat, float currentLng, float destLat, float destLng) {
            this.arguments.put("currentLat", Float.valueOf(currentLat));
            this.arguments.put("currentLng", Float.valueOf(currentLng));
            this.arguments.put("destLat", Float.valueOf(destLat));
            this.arguments.put("destLng", Float.valueOf(destLng));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Checks each key's presence and value in turn, then the action id; Float.compare
            // treats 0.0f and -0.0f as different and NaN as equal to NaN, which keeps equals in
            // line with the bit-pattern hashCode.
            if (obj != null && ActionEvStationToOsmNavigationSatelliteMap.class == obj.getClass()) {
                ActionEvStationToOsmNavigationSatelliteMap actionEvStationToOsmNavigationSatelliteMap = (ActionEvStationToOsmNavigationSatelliteMap)obj;
                return this.arguments.containsKey("currentLat") == actionEvStationToOsmNavigationSatelliteMap.arguments.containsKey("currentLat") && Float.compare(actionEvStationToOsmNavigationSatelliteMap.getCurrentLat(), this.getCurrentLat()) == 0 && this.arguments.containsKey("currentLng") == actionEvStationToOsmNavigationSatelliteMap.arguments.containsKey("currentLng") && Float.compare(actionEvStationToOsmNavigationSatelliteMap.getCurrentLng(), this.getCurrentLng()) == 0 && this.arguments.containsKey("destLat") == actionEvStationToOsmNavigationSatelliteMap.arguments.containsKey("destLat") && Float.compare(actionEvStationToOsmNavigationSatelliteMap.getDestLat(), this.getDestLat()) == 0 && this.arguments.containsKey("destLng") == actionEvStationToOsmNavigationSatelliteMap.arguments.containsKey("destLng") && Float.compare(actionEvStationToOsmNavigationSatelliteMap.getDestLng(), this.getDestLng()) == 0 && this.getActionId() == actionEvStationToOsmNavigationSatelliteMap.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            // Constant for every instance, so the id comparison in equals always holds between two
            // objects of this class.
            return R.id.action_evStation_to_osmNavigationSatelliteMap;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each value is copied only if its key is present; since all four are always set, the
            // Bundle always carries all four floats.
            if (this.arguments.containsKey("currentLat")) {
                float currentLat = ((Float)this.arguments.get("currentLat")).floatValue();
                bundle.putFloat("currentLat", currentLat);
            }
            if (this.arguments.containsKey("currentLng")) {
                float currentLng = ((Float)this.arguments.get("currentLng")).floatValue();
                bundle.putFloat("currentLng", currentLng);
            }
            if (this.arguments.containsKey("destLat")) {
                float destLat = ((Float)this.arguments.get("destLat")).floatValue();
                bundle.putFloat("destLat", destLat);
            }
            if (this.arguments.containsKey("destLng")) {
                float destLng = ((Float)this.arguments.get("destLng")).floatValue();
                bundle.putFloat("destLng", destLng);
            }
            return bundle;
        }

        public float getCurrentLat() {
            // Unboxes the stored Float; a missing key would make get return null and throw
            // NullPointerException, which the constructor rules out.
            return ((Float)this.arguments.get("currentLat")).floatValue();
        }

        public float getCurrentLng() {
            return ((Float)this.arguments.get("currentLng")).floatValue();
        }

        public float getDestLat() {
            return ((Float)this.arguments.get("destLat")).floatValue();
        }

        public float getDestLng() {
            return ((Float)this.arguments.get("destLng")).floatValue();
        }

        @Override
        public int hashCode() {
            // Mixes the raw bit patterns of the four floats and the action id with multiplier 31,
            // wrapping on int overflow. With all coordinates 0.0f: 31, 961, 29791, 923521, then
            // 923521*31 = 28629151 plus the action id.
            return (((((Float.floatToIntBits(this.getCurrentLat()) + 31) * 31 + Float.floatToIntBits(this.getCurrentLng())) * 31 + Float.floatToIntBits(this.getDestLat())) * 31 + Float.floatToIntBits(this.getDestLng())) * 31 + this.getActionId());
        }

        public ActionEvStationToOsmNavigationSatelliteMap setCurrentLat(float currentLat) {
            // Setters overwrite the value in place and return this, so calls can be chained on the
            // factory result.
            this.arguments.put("currentLat", Float.valueOf(currentLat));
            return this;
        }

        public ActionEvStationToOsmNavigationSatelliteMap setCurrentLng(float currentLng) {
            this.arguments.put("currentLng", Float.valueOf(currentLng));
            return this;
        }

        public ActionEvStationToOsmNavigationSatelliteMap setDestLat(float destLat) {
            this.arguments.put("destLat", Float.valueOf(destLat));
            return this;
        }

        public ActionEvStationToOsmNavigationSatelliteMap setDestLng(float destLng) {
            this.arguments.put("destLng", Float.valueOf(destLng));
            return this;
        }

        @Override
        public String toString() {
            // Reads through the getters, so the text shows the current values after any setter
            // calls.
            return new StringBuilder("ActionEvStationToOsmNavigationSatelliteMap(actionId=").append(this.getActionId()).append("){currentLat=").append(this.getCurrentLat()).append(", currentLng=").append(this.getCurrentLng()).append(", destLat=").append(this.getDestLat()).append(", destLng=").append(this.getDestLng()).append("}").toString();
        }
    }

    private EvStationDirections() {
    }

    /**
     * The only way to obtain an action; all four coordinates must be given here, and the setters
     * can change them afterwards.
     */
    public static ActionEvStationToOsmNavigationSatelliteMap actionEvStationToOsmNavigationSatelliteMap(float currentLat, float currentLng, float destLat, float destLng) {
        return new ActionEvStationToOsmNavigationSatelliteMap(currentLat, currentLng, destLat, destLng);
    }
}
