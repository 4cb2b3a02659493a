// Stand-in for the consent SDK's reload of the privacy options form once HomePage has shown it: the stand-in's form stays cached.
package consentimpl;

public final class FormReload implements Runnable {
    public FormReload(int code, FormManager manager) {
    }

    @Override
    public void run() {
    }
}
