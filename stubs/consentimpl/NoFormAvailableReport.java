// Stand-in for the consent SDK's report to HomePage that no privacy options form is available.
package consentimpl;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class NoFormAvailableReport implements Runnable {
    private final int code;
    private final OnConsentFormDismissedListener listener;

    public NoFormAvailableReport(int code, OnConsentFormDismissedListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(code, "No privacy options form is available."));
    }
}
