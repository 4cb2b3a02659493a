/*
 * Holds four float navigation arguments, currentLat, currentLng, destLat and destLng, and converts
 * them to and from a Bundle or a SavedStateHandle. The two static readers are the entry points:
 * each copies all four keys into a private string-keyed map or throws on the first one absent, so
 * an instance they return always holds all four. The getters, equals, hashCode, toString and the
 * two writers all read that map. The keys are the same four names EvStationDirections writes, so a
 * Bundle from that action can be read back here.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OsmNavigationSatelliteMapArgs implements NavArgs {
    /**
     * Keys are the argument names and values boxed Float; filled by the static readers or by the
     * map-copying constructor.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; the static readers fill it before returning.
     */
    private OsmNavigationSatelliteMapArgs() {
    }

    private OsmNavigationSatelliteMapArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static OsmNavigationSatelliteMapArgs fromBundle(Bundle bundle) {
        float value;
        OsmNavigationSatelliteMapArgs osmNavigationSatelliteMapArgs = new OsmNavigationSatelliteMapArgs();
        // Points the Bundle at this class's loader before any key is read, so unparcelling uses
        // the app's classes.
        bundle.setClassLoader(OsmNavigationSatelliteMapArgs.class.getClassLoader());
        // Keys are checked in a fixed order, currentLat, currentLng, destLat, destLng, and the
        // first missing one throws IllegalArgumentException naming it. A Bundle holding only
        // currentLat and destLat fails on currentLng, before destLat is looked at.
        if (bundle.containsKey("currentLat")) {
            // getFloat returns the stored float; a key present with a non-float value yields 0.0f
            // rather than an error.
            value = bundle.getFloat("currentLat");
            osmNavigationSatelliteMapArgs.arguments.put("currentLat", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"currentLat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentLng")) {
            value = bundle.getFloat("currentLng");
            osmNavigationSatelliteMapArgs.arguments.put("currentLng", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"currentLng\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destLat")) {
            value = bundle.getFloat("destLat");
            osmNavigationSatelliteMapArgs.arguments.put("destLat", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"destLat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destLng")) {
            value = bundle.getFloat("destLng");
            osmNavigationSatelliteMapArgs.arguments.put("destLng", Float.valueOf(value));
            // Returning only after the last check means a built object never leaves this method
            // with fewer than four keys.
            return osmNavigationSatelliteMapArgs;
        } else {
            throw new IllegalArgumentException("Required argument \"destLng\" is missing and does not have an android:defaultValue");
        }
    }

    public static OsmNavigationSatelliteMapArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        float value;
        OsmNavigationSatelliteMapArgs osmNavigationSatelliteMapArgs = new OsmNavigationSatelliteMapArgs();
        // Same ordered checks as fromBundle, against the handle's keys.
        if (savedStateHandle.contains("currentLat")) {
            // The cast expects a Float; a value of another type throws ClassCastException, and a
            // key present with a null value throws NullPointerException on unboxing.
            value = ((Float) savedStateHandle.get("currentLat")).floatValue();
            osmNavigationSatelliteMapArgs.arguments.put("currentLat", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"currentLat\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("currentLng")) {
            value = ((Float) savedStateHandle.get("currentLng")).floatValue();
            osmNavigationSatelliteMapArgs.arguments.put("currentLng", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"currentLng\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("destLat")) {
            value = ((Float) savedStateHandle.get("destLat")).floatValue();
            osmNavigationSatelliteMapArgs.arguments.put("destLat", Float.valueOf(value));
        } else {
            throw new IllegalArgumentException("Required argument \"destLat\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("destLng")) {
            value = ((Float) savedStateHandle.get("destLng")).floatValue();
            osmNavigationSatelliteMapArgs.arguments.put("destLng", Float.valueOf(value));
            return osmNavigationSatelliteMapArgs;
        } else {
            throw new IllegalArgumentException("Required argument \"destLng\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, then presence and Float.compare equality for each key in turn; 0.0f
        // and -0.0f differ and NaN equals NaN, matching the bit-pattern hashCode.
        if (obj != null && OsmNavigationSatelliteMapArgs.class == obj.getClass()) {
            OsmNavigationSatelliteMapArgs osmNavigationSatelliteMapArgs = (OsmNavigationSatelliteMapArgs) obj;
            return this.arguments.containsKey("currentLat") == osmNavigationSatelliteMapArgs.arguments.containsKey("currentLat") && Float.compare(osmNavigationSatelliteMapArgs.getCurrentLat(), this.getCurrentLat()) == 0 && this.arguments.containsKey("currentLng") == osmNavigationSatelliteMapArgs.arguments.containsKey("currentLng") && Float.compare(osmNavigationSatelliteMapArgs.getCurrentLng(), this.getCurrentLng()) == 0 && this.arguments.containsKey("destLat") == osmNavigationSatelliteMapArgs.arguments.containsKey("destLat") && Float.compare(osmNavigationSatelliteMapArgs.getDestLat(), this.getDestLat()) == 0 && this.arguments.containsKey("destLng") == osmNavigationSatelliteMapArgs.arguments.containsKey("destLng") && Float.compare(osmNavigationSatelliteMapArgs.getDestLng(), this.getDestLng()) == 0;
        }
        return false;
    }

    public float getCurrentLat() {
        // Works on instances from the static readers, which guarantee the key; an empty map would
        // make this throw NullPointerException.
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
        // Combines the four raw float bit patterns with multiplier 31, wrapping on overflow; with
        // every value 0.0f the steps are 31, 961, 29791, 923521. Unlike the action's hash, no
        // action id is added.
        return (((Float.floatToIntBits(this.getCurrentLat()) + 31) * 31 + Float.floatToIntBits(this.getCurrentLng())) * 31 + Float.floatToIntBits(this.getDestLat())) * 31 + Float.floatToIntBits(this.getDestLng());
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each key is written only if present; for instances from the static readers that means
        // all four, so fromBundle can read the result back.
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

    public SavedStateHandle toSavedStateHandle() {
        // Builds a fresh handle rather than writing into an existing one; each float is boxed on
        // set, giving the Float that fromSavedStateHandle casts back.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("currentLat")) {
            float currentLat = ((Float)this.arguments.get("currentLat")).floatValue();
            savedStateHandle.set("currentLat", currentLat);
        }
        if (this.arguments.containsKey("currentLng")) {
            float currentLng = ((Float)this.arguments.get("currentLng")).floatValue();
            savedStateHandle.set("currentLng", currentLng);
        }
        if (this.arguments.containsKey("destLat")) {
            float destLat = ((Float)this.arguments.get("destLat")).floatValue();
            savedStateHandle.set("destLat", destLat);
        }
        if (this.arguments.containsKey("destLng")) {
            float destLng = ((Float)this.arguments.get("destLng")).floatValue();
            savedStateHandle.set("destLng", destLng);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Calls all four getters, so it too depends on every key being present.
        return new StringBuilder("OsmNavigationSatelliteMapArgs{currentLat=").append(this.getCurrentLat()).append(", currentLng=").append(this.getCurrentLng()).append(", destLat=").append(this.getDestLat()).append(", destLng=").append(this.getDestLng()).append("}").toString();
    }
}
