/*
 * Holds typed references to the views of the fragment_near_by_places layout. That layout holds an
 * osmdroid MapView, floating buttons for back, GPS, layers and view change, and image toggles for
 * default, satellite and terrain views. It also holds a bottom area with title, description and
 * image, a navigate button, a popup and a banner area. The inflate overloads create the layout and
 * pass its root to bind. bind checks seventeen children one by one, builds a nested
 * NorthVpnBannerBinding for bannerAd, and stops with a NullPointerException at the first missing
 * id. Every field is set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

public final class NearbyPlacesBinding {
    /**
     * Found by the id back_button; several fields use camelCase names for snake_case ids
     * (default_view, place_icon, satellite_view, terrain_view).
     */
    @NonNull
    public final FloatingActionButton backButton;
    /**
     * Nested binding for the bannerAd container, not the container view.
     */
    @NonNull
    public final NorthVpnBannerBinding bannerAd;
    @NonNull
    public final ConstraintLayout bannerID;
    @NonNull
    public final TextView bottomDes;
    @NonNull
    public final LinearLayout bottomImage;
    @NonNull
    public final TextView bottomTitle;
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final ImageView defaultView;
    @NonNull
    public final FloatingActionButton gps;
    @NonNull
    public final FloatingActionButton layers;
    /**
     * osmdroid map widget, only found here; this class does no map setup.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final AppCompatButton navigate;
    @NonNull
    public final ImageView placeIcon;
    /**
     * Typed as a plain View, so a view of any type with the popup id satisfies the lookup.
     */
    @NonNull
    public final View popup;
    @NonNull
    public final ImageView satelliteView;
    @NonNull
    public final ImageView terrainView;
    @NonNull
    public final FloatingActionButton viewChange;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Receives the root and all seventeen children in one fixed order, and bind passes them in
     * that same order. Adding a view means changing the fields, this parameter list, the lookup
     * and the constructor call together.
     */
    private NearbyPlacesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton backButton,
            @NonNull NorthVpnBannerBinding bannerAd,
            @NonNull ConstraintLayout bannerID,
            @NonNull TextView bottomDes,
            @NonNull LinearLayout bottomImage,
            @NonNull TextView bottomTitle,
            @NonNull RelativeLayout card,
            @NonNull ImageView defaultView,
            @NonNull FloatingActionButton gps,
            @NonNull FloatingActionButton layers,
            @NonNull MapView mapView,
            @NonNull AppCompatButton navigate,
            @NonNull ImageView placeIcon,
            @NonNull View popup,
            @NonNull ImageView satelliteView,
            @NonNull ImageView terrainView,
            @NonNull FloatingActionButton viewChange) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bannerAd = bannerAd;
        this.bannerID = bannerID;
        this.bottomDes = bottomDes;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.card = card;
        this.defaultView = defaultView;
        this.gps = gps;
        this.layers = layers;
        this.mapView = mapView;
        this.navigate = navigate;
        this.placeIcon = placeIcon;
        this.popup = popup;
        this.satelliteView = satelliteView;
        this.terrainView = terrainView;
        this.viewChange = viewChange;
    }

    @NonNull
    public static NearbyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static NearbyPlacesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the layout root itself; when
        // attachToParent is true it is added afterwards, after layout parameters were generated
        // from parent.
        View root = inflater.inflate(R.layout.fragment_near_by_places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyPlacesBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // child's id.
        missingId:
        {
            // The lookup order sets which missing view is reported: with gps and layers both
            // absent, the break happens at gps and only gps is named.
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
            // The banner's binding is built before bannerID and the later children are checked.
            NorthVpnBannerBinding binding_bannerAd = NorthVpnBannerBinding.bind(bannerAd);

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

            id = R.id.gps;
            FloatingActionButton gps = ViewBindings.findChildViewById(rootView, id);
            if (gps == null) {
                break missingId;
            }

            id = R.id.layers;
            FloatingActionButton layers = ViewBindings.findChildViewById(rootView, id);
            if (layers == null) {
                break missingId;
            }

            id = R.id.mapView;
            // Found like any other child; if the id names a view of another class, the assignment
            // fails with a ClassCastException rather than a missing-view error.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.navigate;
            AppCompatButton navigate = ViewBindings.findChildViewById(rootView, id);
            if (navigate == null) {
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

            // The root is cast to ConstraintLayout here, so a root of any other type throws a
            // ClassCastException even when all children exist.
            return new NearbyPlacesBinding((ConstraintLayout) rootView, backButton, binding_bannerAd,
                    bannerID, bottomDes, bottomImage, bottomTitle, card, defaultView, gps, layers,
                    mapView, navigate, placeIcon, popup, satelliteView, terrainView, viewChange);
        }
        // Turns the failing id into its package:id/name form, e.g. a missing mapView is reported
        // by its mapView resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
