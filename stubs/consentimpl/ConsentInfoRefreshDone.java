// Stand-in for the consent SDK's callback when HomePage's refresh of the consent information succeeds: the refresh ends.
package consentimpl;

public final class ConsentInfoRefreshDone implements Runnable {
    public final ConsentInfoImpl info;

    public ConsentInfoRefreshDone(ConsentInfoImpl info) {
        this.info = info;
    }

    @Override
    public void run() {
        synchronized (info.refreshingLock) {
            info.refreshing = false;
        }
    }
}
