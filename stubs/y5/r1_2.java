// Stand-in for the consent SDK's consent information update under the shrunk name HomePage uses.
package y5;

import android.app.Activity;

public final class r1_2 implements Runnable {
    private final k1 info;
    private final u5.k_2 onSuccess;

    public r1_2(k1.Requester requester, Activity activity, consent.ConsentParams params, u5.k_2 onSuccess,
            s5.af0 onFailure) {
        this.info = onSuccess.info;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        info.setConsentStatus(consent.ConsentInfo.requiredForTest ? 2 : 1);
        l0_2.a.post(onSuccess);
    }
}
