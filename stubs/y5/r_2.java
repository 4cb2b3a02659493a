// Stand-in for the consent SDK's "no consent information" report under the shrunk name HomePage uses.
package y5;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class r_2 implements Runnable {
    private final OnConsentFormDismissedListener listener;

    public r_2(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(1, "No consent information."));
    }
}
