// Stand-in for the consent SDK's form under the shrunk name HomePage uses: shown, it is dismissed with no error.
package p7;

import android.app.Activity;

import consent.ConsentError;

public class b_2 {
    /** The form's dismissal listener. */
    public interface a {
        void a(ConsentError error);
    }

    public void a(Activity activity, a listener) {
        listener.a(null);
    }
}
