// Stand-in for the view-binding runtime's lookup under its shrunk name: hands on to androidx ViewBindings.
package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
