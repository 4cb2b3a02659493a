/*
 * Watches a lifecycle and switches the shared SavedStateRegistry's saving permission on at
 * ON_START and off at ON_STOP. Every other event leaves the flag unchanged, so saving is allowed
 * only from a start until the next stop.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Lets the registry save state only between ON_START and ON_STOP.
 */
public final class StartStopObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.setAllowingSavingState$savedstate_release(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.setAllowingSavingState$savedstate_release(false);
        }
    }

    public StartStopObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
