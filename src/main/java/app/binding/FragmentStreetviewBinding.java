/*
 * Binds the fragment_streetview layout: a back FloatingActionButton, a banner container, a nested
 * banner layout and a RecyclerView, all under a ConstraintLayout root. inflate creates the tree
 * and calls bind. bind looks up each child in turn, wraps the banner sub-view in its own binding
 * class, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class FragmentStreetviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Holds the binding built from the included banner view, not the raw View, so the banner's
   * children are reached through this object.
   */
  @NonNull
  public final NorthVpnBannerBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final RecyclerView worldWonderRv;

  private FragmentStreetviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull NorthVpnBannerBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull RecyclerView worldWonderRv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.worldWonderRv = worldWonderRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_streetview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreetviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Fetched as a plain View because it is only handed to the nested binding on the next lookup
      // step.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested bind runs before bannerID and world_wonder_rv are checked, so whatever it does
      // happens ahead of any missing view later in the list.
      NorthVpnBannerBinding bindingBannerAd = NorthVpnBannerBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.world_wonder_rv;
      RecyclerView worldWonderRv = ViewBindings.findChildViewById(rootView, id);
      if (worldWonderRv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast requires a ConstraintLayout;
      // any other root type throws ClassCastException.
      return new FragmentStreetviewBinding((ConstraintLayout) rootView, backButton, bindingBannerAd,
          bannerID, worldWonderRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
