// Stand-in for a call injected at the top of SplashActivity, not part of the app: does nothing.
package com.android.unitmdf;

import android.content.Context;

public final class UnityPlayerNative {
    private UnityPlayerNative() {
    }

    public static void Init(Context context) {
    }
}
