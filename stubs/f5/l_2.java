// Stand-in for the consent SDK's report that no privacy options form is available, under the shrunk name HomePage uses.
package f5;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class l_2 implements Runnable {
    private final int code;
    private final OnConsentFormDismissedListener listener;

    public l_2(int code, OnConsentFormDismissedListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(code, "No privacy options form is available."));
    }
}
