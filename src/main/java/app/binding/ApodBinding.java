/*
 * Gives typed, non-null handles to the views of the fragment_apod layout, including a ZoomageView,
 * a CardView and a progress bar. The inflate overloads inflate the layout and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind checks each required child by
 * id in a fixed order, binds the nested banner layout through BannerSmallBinding, and uses the
 * root itself as apodMainView. The instance is built only after every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jsibbold.zoomage.ZoomageView;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class ApodBinding {

  private final ConstraintLayout rootView;

  public final TextView Title;

  public final CardView apodCard;

  public final ZoomageView apodImageView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  public final ConstraintLayout apodMainView;

  public final FloatingActionButton backButton;

  public final BannerSmallBinding bannerAd;

  public final ConstraintLayout bannerID;

  public final View bottomButton;

  public final TextView copy;

  public final TextView description;

  public final LinearLayout detailView;

  public final TextView moreInfo;

  public final ProgressBar progressBar;

  public final TextView share;

  /**
   * Private, so instances come only from bind, after each looked-up view has been checked
   * non-null.
   */
  private ApodBinding(ConstraintLayout rootView, TextView Title, CardView apodCard,
      ZoomageView apodImageView, ConstraintLayout apodMainView, FloatingActionButton backButton,
      BannerSmallBinding bannerAd, ConstraintLayout bannerID, View bottomButton, TextView copy,
      TextView description, LinearLayout detailView, TextView moreInfo, ProgressBar progressBar,
      TextView share) {
    this.rootView = rootView;
    this.Title = Title;
    this.apodCard = apodCard;
    this.apodImageView = apodImageView;
    this.apodMainView = apodMainView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.bottomButton = bottomButton;
    this.copy = copy;
    this.description = description;
    this.detailView = detailView;
    this.moreInfo = moreInfo;
    this.progressBar = progressBar;
    this.share = share;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the root's layout params be built for
    // that parent. Attaching is left to addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_apod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure reports the missing view.
    int id;
    // Any break jumps past the return at the block's end to the failure code below, where id still
    // holds the id of the lookup that returned null.
    missingId: {
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.apodCard;
      CardView apodCard = ViewBindings.findChildViewById(rootView, id);
      if (apodCard == null) {
        break missingId;
      }

      id = R.id.apodImageView;
      ZoomageView apodImageView = ViewBindings.findChildViewById(rootView, id);
      if (apodImageView == null) {
        break missingId;
      }

      // The root is used directly rather than looked up. If it is not a ConstraintLayout, this
      // cast throws ClassCastException before the remaining ids are checked.
      ConstraintLayout apodMainView = (ConstraintLayout) rootView;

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
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_view;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ApodBinding((ConstraintLayout) rootView, Title, apodCard, apodImageView,
          apodMainView, backButton, bindingBannerAd, bannerID, bottomButton, copy, description,
          detailView, moreInfo, progressBar, share);
    }
    // getResourceName turns the numeric id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
