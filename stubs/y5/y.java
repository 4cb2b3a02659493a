// Stand-in for the consent SDK's registry under the shrunk name HomePage uses; hands on to consentimpl.ConsentRegistry.
package y5;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consentimpl.ConsentInfoImpl;
import consentimpl.ConsentRegistry;
import consent.ConsentForm;

public final class y {
    /** The privacy options form manager. */
    public static final class FormManager {
        public final AtomicReference<ConsentForm> d = new AtomicReference<>(new ConsentForm());
        public final Executor b = Runnable::run;
    }

    private static final FormManager FORMS = new FormManager();
    private final Context context;

    private y(Context context) {
        this.context = context;
    }

    public static y a(Context context) {
        return new y(context);
    }

    public ConsentInfoImpl b() {
        return (ConsentInfoImpl) ConsentRegistry.get(context).consentInformation();
    }

    public FormManager c() {
        return FORMS;
    }
}
