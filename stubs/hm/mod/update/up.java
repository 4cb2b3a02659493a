// Stand-in for a call injected at the top of SplashActivity, not part of the app: does nothing.
package hm.mod.update;

import android.content.Context;

public final class up {
    private up() {
    }

    public static void process(Context context) {
    }
}
