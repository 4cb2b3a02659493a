// Stand-in for the consent SDK's update failure callback under the shrunk name HomePage uses.
package s5;

public final class af0 {
    public af0(int code, y5.k1 info) {
    }
}
