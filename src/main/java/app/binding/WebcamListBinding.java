/*
 * Gives typed, non-null handles to the views of the fragment_webcam_list layout: a back button, a
 * banner, a nodata label, a progress bar and a RecyclerView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each required child by id in order, binds the
 * banner through BannerSmallBinding, and builds the instance only if nothing is missing; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class WebcamListBinding {

  private final ConstraintLayout rootView;

  public final FloatingActionButton backButton;

  public final BannerSmallBinding bannerAd;

  public final ConstraintLayout bannerID;

  public final TextView nodata;

  public final ProgressBar progressBar;

  public final RecyclerView webcamsRv;

  /**
   * Private, so every instance comes from bind with each view already checked non-null.
   */
  private WebcamListBinding(ConstraintLayout rootView, FloatingActionButton backButton,
      BannerSmallBinding bannerAd, ConstraintLayout bannerID, TextView nodata,
      ProgressBar progressBar, RecyclerView webcamsRv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.bannerID = bannerID;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.webcamsRv = webcamsRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so layout params come from parent without the root being attached.
    // addView does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webcam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure reports the missing view.
    int id;
    // A break jumps past the return to the failure code below, where id still holds the id of the
    // lookup that returned null.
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
      // Runs before the remaining lookups, so any exception from BannerSmallBinding.bind is raised
      // ahead of a missing bannerID, nodata, progress_bar or webcams_rv.
      BannerSmallBinding bindingBannerAd = BannerSmallBinding.bind(bannerAd);

      id = R.id.bannerID;
      ConstraintLayout bannerID = ViewBindings.findChildViewById(rootView, id);
      if (bannerID == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webcams_rv;
      RecyclerView webcamsRv = ViewBindings.findChildViewById(rootView, id);
      if (webcamsRv == null) {
        break missingId;
      }

      return new WebcamListBinding((ConstraintLayout) rootView, backButton, bindingBannerAd,
          bannerID, nodata, progressBar, webcamsRv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
