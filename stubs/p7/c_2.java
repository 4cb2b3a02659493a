// Stand-in for the consent SDK's consent information type under the shrunk name HomePage uses.
package p7;

public interface c_2 {
}
