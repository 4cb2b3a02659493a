/*
 * Inflates fragment_digital_level and binds its ConstraintLayout root to two children, a back
 * button view and a LevelView, through the same inflate-then-bind path as the other bindings here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.satellitemap.utils.LevelView;
import com.liveearth.satellite.gps.navigation.maps.R;

public final class DigitalLevelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  /**
   * bind only checks that a view with level_view exists; if that view is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LevelView levelView;

  private DigitalLevelBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
      @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.levelView = levelView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalLevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // With only two lookups, a missing back_button is reported even when level_view is also
    // missing, because the first break ends the search.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new DigitalLevelBinding((ConstraintLayout) rootView, backButton, levelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
