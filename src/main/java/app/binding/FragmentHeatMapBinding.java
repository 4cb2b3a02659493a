/*
 * Binds the fragment_heat_map layout to typed references for its back button, progress bar, bar
 * card and WebView. inflate creates the root and passes it to bind. bind checks the four children
 * in order and throws if any is absent, so a constructed instance holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHeatMapBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton backButton;

  public final ProgressBar progressBar;

  public final CardView viewBar;

  /**
   * Only the view reference is held; page loading and WebView settings are left to the caller.
   */
  public final WebView webView;

  private FragmentHeatMapBinding(ConstraintLayout rootView,
      FloatingActionButton backButton, ProgressBar progressBar,
      CardView viewBar, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.viewBar = viewBar;
    this.webView = webView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static FragmentHeatMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflating, not by the inflater. A true attachToParent with
   * a null parent throws NullPointerException.
   */
  public static FragmentHeatMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_heat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is back_button, progress_bar, view_bar, then web_view. If both the progress
   * bar and the web view were missing, only progress_bar would be named in the exception.
   */
  public static FragmentHeatMapBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_bar;
      CardView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHeatMapBinding((ConstraintLayout) rootView, backButton, progressBar,
          viewBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
