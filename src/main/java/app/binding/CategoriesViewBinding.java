/*
 * Binds the categories_view layout: a ConstraintLayout root with one required TextView under the
 * id text. inflate creates the view tree and hands it to bind, which either returns a binding
 * holding both views or throws an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.R;

public final class CategoriesViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private CategoriesViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The simple name R here refers to the imported com.google.firebase.R, so the layout is
        // named through the fully qualified class. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(com.liveearth.satellite.gps.navigation.maps.R.layout.categories_view,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            // findChildViewById is generic, so its result is cast to TextView on assignment; null
            // means no child carries the id, and control leaves the block.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new CategoriesViewBinding((ConstraintLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
