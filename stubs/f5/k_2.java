// Stand-in for the consent SDK's report that consent is still required, under the shrunk name HomePage uses.
package f5;

public final class k_2 implements Runnable {
    private final int code;
    private final p7.b_2.a_2 listener;

    public k_2(int code, p7.b_2.a_2 listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new p7.e_2(code, "Consent is required before privacy options."));
    }
}
