// Stand-in for the consent SDK's consent information update, as HomePage's privacy options run it again.
package consentimpl;

import android.app.Activity;

public final class ConsentInfoRefreshTask implements Runnable {
    private final ConsentInfoImpl info;
    private final ConsentInfoRefreshDone onSuccess;

    public ConsentInfoRefreshTask(ConsentUpdater updater, Activity activity, consent.ConsentParams params,
            ConsentInfoRefreshDone onSuccess, ConsentInfoRefreshFailed onFailure) {
        this.info = onSuccess.info;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        info.setConsentStatus(consent.ConsentInfo.requiredForTest ? 2 : 1);
        ThreadChecks.main.post(onSuccess);
    }
}
