// Stand-in for the consent SDK's report to HomePage that consent is still required.
package consentimpl;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class ConsentRequiredReport implements Runnable {
    private final int code;
    private final OnConsentFormDismissedListener listener;

    public ConsentRequiredReport(int code, OnConsentFormDismissedListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(code, "Consent is required before privacy options."));
    }
}
