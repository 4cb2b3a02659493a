/*
 * Holds typed references to the views of the fragment_near_by_places_categories layout: a back
 * arrow, a banner area, a card and the category RecyclerView. The inflate overloads create the
 * layout and hand its root to bind. bind looks up each child in a fixed order and wraps the
 * bannerAd container in a NorthVpnBannerBinding. The first missing child ends the lookup with a
 * NullPointerException that carries its resource name. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

public final class NearbyCategoriesBinding {
    @NonNull
    public final ImageView backArrow;
    /**
     * Nested binding for the bannerAd container rather than the raw view.
     */
    @NonNull
    public final NorthVpnBannerBinding bannerAd;
    /**
     * A separate child found by its own id, distinct from the bannerAd container.
     */
    @NonNull
    public final ConstraintLayout bannerID;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final RecyclerView catRecycler;
    @NonNull
    private final ConstraintLayout rootView;

    private NearbyCategoriesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backArrow,
            @NonNull NorthVpnBannerBinding bannerAd,
            @NonNull ConstraintLayout bannerID,
            @NonNull CardView cardView2,
            @NonNull RecyclerView catRecycler) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.bannerAd = bannerAd;
        this.bannerID = bannerID;
        this.cardView2 = cardView2;
        this.catRecycler = catRecycler;
    }

    @NonNull
    public static NearbyCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached; the caller adds the root to a container.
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
    public static NearbyCategoriesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is this layout's root, then adds it
        // manually only when asked.
        View root = inflater.inflate(R.layout.fragment_near_by_places_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyCategoriesBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported: if backArrow and catRecycler are both
            // missing, backArrow is named.
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.bannerAd;
            View bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            // The banner's own binding is created before bannerID and the views after it are
            // checked.
            NorthVpnBannerBinding binding_bannerAd = NorthVpnBannerBinding.bind(bannerAd);

            id = R.id.bannerID;
            ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
            if (bannerID == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.catRecycler;
            RecyclerView catRecycler = ViewBindings.findChildViewById(rootView, id);
            if (catRecycler == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws a
            // ClassCastException here.
            return new NearbyCategoriesBinding((ConstraintLayout) rootView, backArrow, binding_bannerAd,
                    bannerID, cardView2, catRecycler);
        }
        // getResourceName turns the id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
