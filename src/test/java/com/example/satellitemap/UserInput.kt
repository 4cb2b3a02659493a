package com.example.satellitemap

import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After the pending frames, a finger down and up at the view's centre through its window, so a view lying over it takes the touch. */
fun View.touch() {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs [block] and fails if any thread threw meanwhile, printed or not. */
fun noThreadThrows(block: () -> Unit) {
    val thrown = mutableListOf<Throwable>()
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(thrown) { thrown += e } }
    try {
        block()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
    synchronized(thrown) { thrown.firstOrNull() }?.let { throw AssertionError("a thread threw", it) }
}

/** No fix is known yet, so a screen waits for its first one. */
fun forgetFix() {
    val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    lm.allProviders.forEach { shadowOf(lm).setLastKnownLocation(it, null) }
}
