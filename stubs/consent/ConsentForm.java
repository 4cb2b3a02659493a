// Stand-in for the consent SDK's form that HomePage shows: shown, it is dismissed with no error.
package consent;

import android.app.Activity;

public class ConsentForm {
    /** The form's dismissal listener. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
