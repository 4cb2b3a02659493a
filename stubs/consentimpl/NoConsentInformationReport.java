// Stand-in for the consent SDK's report to HomePage that there is no consent information.
package consentimpl;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class NoConsentInformationReport implements Runnable {
    private final OnConsentFormDismissedListener listener;

    public NoConsentInformationReport(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(1, "No consent information."));
    }
}
