// Stand-in for the consent SDK's consent information as HomePage's privacy options read it; it is the
// same object SplashActivity's consent classes update.
package consentimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentForm;
import consent.ConsentInfo;
import consent.ConsentParams;

public class ConsentInfoImpl extends ConsentInfo {
    /** The update requester and its executor. */
    public static final class Requester {
        public final Executor c = Runnable::run;
    }

    /** The cached privacy options form. */
    public static final class FormCache {
        public final AtomicReference<Object> c = new AtomicReference<>(new ConsentForm());
    }

    public final Requester b = new Requester();
    public final FormCache c = new FormCache();
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f = true;
    public boolean g = false;

    public ConsentParams h;

    public int b() {
        return getConsentStatus();
    }
}
