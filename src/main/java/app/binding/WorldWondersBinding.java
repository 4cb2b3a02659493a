/*
 * Inflates fragment_world_wonders and binds a ConstraintLayout root to a floating back button, a
 * nested banner binding, a ConstraintLayout named bannerID and a RecyclerView. bind resolves them
 * in that order and wraps the included bannerAd view in NorthVpnBannerBinding as soon as it is
 * found. It constructs the object only when all four lookups succeed.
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

public final class WorldWondersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Holds the nested binding rather than the raw view; the included banner view itself is
   * reachable through bannerAd.getRoot().
   */
  @NonNull
  public final NorthVpnBannerBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  /**
   * Only the reference is stored; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView worldWonderRv;

  private WorldWondersBinding(@NonNull ConstraintLayout rootView,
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
  public static WorldWondersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldWondersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_world_wonders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldWondersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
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
      // The nested bind can throw its own exception, in which case bannerID and world_wonder_rv
      // are never checked.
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

      return new WorldWondersBinding((ConstraintLayout) rootView, backButton, bindingBannerAd,
          bannerID, worldWonderRv);
    }
    // Reached only after a break, so the name comes from the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
