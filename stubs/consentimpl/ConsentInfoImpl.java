// Stand-in for the consent SDK's consent information as HomePage's privacy options read it; it is the
// same object SplashActivity's consent classes update.
package consentimpl;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentForm;
import consent.ConsentInfo;
import consent.ConsentParams;

public class ConsentInfoImpl extends ConsentInfo {
    /** The cached privacy options form. */
    public static final class FormCache {
        public final AtomicReference<Object> form = new AtomicReference<>(new ConsentForm());
    }

    public final FormCache formCache = new FormCache();
    public final Object refreshAllowedLock = new Object();
    public final Object refreshingLock = new Object();
    public boolean refreshAllowed = true;
    public boolean refreshing = false;

    public ConsentParams refreshParams;
}
