/*
 * Wraps the fragment_flight_search layout: an app bar, a back button, a progress bar and a
 * WebView. inflate creates the tree and passes it to bind. bind checks the four required ids in a
 * fixed order and either returns a holder with every field set or throws, naming the first id it
 * could not find. Loading pages and wiring the back button are left to the code that holds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class FlightSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so without a cast only View methods are available on the app bar.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FlightSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View appBar,
      @NonNull FloatingActionButton backButton, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The view is attached at most once, by
    // the explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flight_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: app_bar and back_button are found but progress_bar is not. The break leaves id =
    // R.id.progress_bar, and web_view is never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FlightSearchBinding((ConstraintLayout) rootView, appBar, backButton, progressBar,
          webView);
    }
    // getResourceName turns the id stored at the break into a package:id/entry name, so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
