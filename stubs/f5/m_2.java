// Stand-in for the consent SDK's form reload under the shrunk name HomePage uses: the stand-in's form stays cached.
package f5;

public final class m_2 implements Runnable {
    public m_2(int code, y5.y.FormManager manager) {
    }

    @Override
    public void run() {
    }
}
