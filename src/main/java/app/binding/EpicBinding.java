/*
 * Wraps the fragment_epic layout, which holds a back button, a progress bar, a RecyclerView, a
 * banner container and an included small banner. inflate creates the tree and passes it to bind.
 * bind looks up each required id in a fixed order and either returns a holder with every field set
 * or throws, naming the first id it could not find. The included banner is wrapped as its own
 * BannerSmallBinding, so its adContainer is reached through bannerAd rather than from this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class EpicBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * A nested binding built from the view found under the bannerAd id. It is not a view itself; use
   * bannerAd.getRoot() for that view.
   */
  @NonNull
  public final BannerSmallBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final RecyclerView epicRv;

  @NonNull
  public final ProgressBar progressBar;

  private EpicBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton backButton,
      @NonNull BannerSmallBinding bannerAd, @NonNull ConstraintLayout bannerID,
      @NonNull RecyclerView epicRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.epicRv = epicRv;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent only to make layout params, so the view is added to it at most
    // once, through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_epic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: back_button and bannerAd are found but bannerID is not. id still holds
    // R.id.bannerID at the break, so the message ends with that entry's name in
    // package:id/bannerID form, even if epic_rv is also missing.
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
      // Any exception from BannerSmallBinding.bind is thrown before bannerID is checked.
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.epic_rv;
      RecyclerView epicRv = ViewBindings.findChildViewById(rootView, id);
      if (epicRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new EpicBinding((ConstraintLayout) rootView, backButton, bindingBannerAd, bannerID,
          epicRv, progressBar);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
