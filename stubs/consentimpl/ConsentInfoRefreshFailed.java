// Stand-in for the consent SDK's callback when HomePage's refresh of the consent information fails.
package consentimpl;

public final class ConsentInfoRefreshFailed {
    public ConsentInfoRefreshFailed(int code, ConsentInfoImpl info) {
    }
}
