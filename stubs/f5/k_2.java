// Stand-in for the consent SDK's report that consent is still required, under the shrunk name HomePage uses.
package f5;

import consent.ConsentError;
import consent.ConsentForm.OnConsentFormDismissedListener;

public final class k_2 implements Runnable {
    private final int code;
    private final OnConsentFormDismissedListener listener;

    public k_2(int code, OnConsentFormDismissedListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new ConsentError(code, "Consent is required before privacy options."));
    }
}
