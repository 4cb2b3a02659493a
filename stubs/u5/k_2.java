// Stand-in for the consent SDK's update success callback under the shrunk name HomePage uses: the update ends.
package u5;

public final class k_2 implements Runnable {
    public final y5.k1 info;

    public k_2(y5.k1 info) {
        this.info = info;
    }

    @Override
    public void run() {
        synchronized (info.e) {
            info.g = false;
        }
    }
}
