/*
 * Gives typed access to the views of the fragment_sattellite_map layout, including an osmdroid
 * MapView, a RecyclerView, three FloatingActionButtons, a Button and several text and image views.
 * inflate creates the view tree and passes its root to bind. bind resolves 16 child ids in a fixed
 * order and wraps the bannerAd child in a nested BannerSmallBinding before going on. A binding is
 * constructed only when every lookup succeeds; otherwise a NullPointerException names the first id
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import org.osmdroid.views.MapView;

public final class SatelliteMapBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton backButton;

    /**
     * Not a plain view but a nested binding built from the view under R.id.bannerAd. Its own child
     * references come from BannerSmallBinding.
     */
    @NonNull
    public final BannerSmallBinding bannerAd;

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
    public final RecyclerView categoriesView;

    @NonNull
    public final FloatingActionButton gps;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView placeIcon;

    @NonNull
    public final TextView search;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Typed only as View, so any view class under R.id.searchView is accepted, and callers get
     * only View methods without casting.
     */
    @NonNull
    public final View searchView;

    @NonNull
    public final Button share;

    @NonNull
    public final FloatingActionButton viewChange;

    /**
     * Private; only bind calls it, with views it has already checked. The argument list in bind
     * must keep this order, since three FloatingActionButton and three TextView parameters mean a
     * swapped pair still compiles.
     */
    private SatelliteMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
            @NonNull ConstraintLayout bannerID, @NonNull TextView bottomDes,
            @NonNull LinearLayout bottomImage, @NonNull TextView bottomTitle,
            @NonNull RelativeLayout card, @NonNull RecyclerView categoriesView,
            @NonNull FloatingActionButton gps, @NonNull MapView mapView,
            @NonNull ImageView placeIcon, @NonNull TextView search, @NonNull ImageView searchIcon,
            @NonNull View searchView, @NonNull Button share,
            @NonNull FloatingActionButton viewChange) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bannerAd = bannerAd;
        this.bannerID = bannerID;
        this.bottomDes = bottomDes;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.card = card;
        this.categoriesView = categoriesView;
        this.gps = gps;
        this.mapView = mapView;
        this.placeIcon = placeIcon;
        this.search = search;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.share = share;
        this.viewChange = viewChange;
    }

    /**
     * Top of the inflated tree; every other view field was found below it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater derive layout params
        // from parent without adding the view; attachToParent true requires a non-null parent for
        // the addView call.
        View root = inflater.inflate(R.layout.fragment_sattellite_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SatelliteMapBinding bind(@NonNull View rootView) {
        // id outlives the labelled block so that after a break it still names the failed lookup.
        // Example: if R.id.card is absent, id equals R.id.card at the throw and the eight lookups
        // after it never run.
        int id;
        missingId: {
            id = R.id.back_button;
            FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bannerAd;
            // Looked up as a plain View because it is passed to BannerSmallBinding.bind rather
            // than stored directly.
            View bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            // The nested bind runs as soon as bannerAd is found, before the remaining ids are
            // checked, and its result, not the raw view, is what the constructor receives.
            BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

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

            id = R.id.categories_view;
            RecyclerView categoriesView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesView == null) {
                break missingId;
            }

            id = R.id.gps;
            FloatingActionButton gps = ViewBindings.findChildViewById(rootView, id);
            if (gps == null) {
                break missingId;
            }

            id = R.id.mapView;
            // Assignment casts the generic result to MapView, so a view of another class here
            // throws ClassCastException rather than breaking out.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.place_icon;
            ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
            if (placeIcon == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.share;
            Button share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.viewChange;
            FloatingActionButton viewChange = ViewBindings.findChildViewById(rootView, id);
            if (viewChange == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SatelliteMapBinding((ConstraintLayout) rootView, backButton, binding_bannerAd,
                    bannerID, bottomDes, bottomImage, bottomTitle, card, categoriesView, gps, mapView,
                    placeIcon, search, searchIcon, searchView, share, viewChange);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
