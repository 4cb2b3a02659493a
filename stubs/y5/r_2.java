// Stand-in for the consent SDK's "no consent information" report under the shrunk name HomePage uses.
package y5;

public final class r_2 implements Runnable {
    private final p7.b_2.a_2 listener;

    public r_2(p7.b_2.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new p7.e_2(1, "No consent information."));
    }
}
