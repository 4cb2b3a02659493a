// Stand-in for the consent SDK's form under the shrunk name HomePage uses: shown, it is dismissed with no error.
package p7;

import android.app.Activity;

public class b_2 {
    /** The form's dismissal listener. */
    public interface a_2 {
        void a(e_2 formError);
    }

    public void a(Activity activity, a_2 listener) {
        listener.a(null);
    }
}
