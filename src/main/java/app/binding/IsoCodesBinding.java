/*
 * Gives typed access to the views of fragment_iso_codes: a back button, an included banner layout,
 * a ConstraintLayout named bannerID, a RecyclerView, a search EditText with its icon, and a
 * searchView container. Callers inflate, or bind an existing tree, once and then use the final
 * fields. bind checks all seven children in declaration order and throws on the first absent one,
 * so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class IsoCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Holds the included layout's own binding, not a View; its child views are reached through this
   * object.
   */
  @NonNull
  public final BannerSmallBinding bannerAd;

  @NonNull
  public final ConstraintLayout bannerID;

  @NonNull
  public final RecyclerView isoCodesView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View searchView;

  /**
   * Arguments are positional and rootView and bannerID are both ConstraintLayout, so the order
   * here must match the call at the end of bind or the two would be swapped without a compile
   * error.
   */
  private IsoCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull BannerSmallBinding bannerAd,
      @NonNull ConstraintLayout bannerID, @NonNull RecyclerView isoCodesView,
      @NonNull EditText search, @NonNull ImageView searchIcon, @NonNull View searchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.isoCodesView = isoCodesView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_iso_codes, parent, false);
    // A true flag with a null parent fails at addView, so callers that want attaching must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsoCodesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The include is found as a plain View, then wrapped in BannerSmallBinding.
      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      BannerSmallBinding binding_bannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.iso_codes_view;
      RecyclerView isoCodesView = ViewBindings.findChildViewById(rootView, id);
      if (isoCodesView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // If both search_icon and searchView were absent, only search_icon is reported, because the
      // first failed check leaves the block.
      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new IsoCodesBinding((ConstraintLayout) rootView, backButton, binding_bannerAd,
          bannerID, isoCodesView, search, searchIcon, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
