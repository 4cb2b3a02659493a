// Stand-in for the consent SDK's report that no privacy options form is loaded, under the shrunk name HomePage uses.
package y4;

public final class a_2 implements Runnable {
    private final int code;
    private final p7.b_2.a_2 listener;

    public a_2(int code, p7.b_2.a_2 listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new p7.e_2(code, "No privacy options form is loaded."));
    }
}
