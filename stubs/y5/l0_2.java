// Stand-in for the consent SDK's main-thread helper under the shrunk name HomePage uses.
package y5;

import android.os.Handler;
import android.os.Looper;

public final class l0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
        consentimpl.ThreadChecks.ensureMainThread();
    }
}
