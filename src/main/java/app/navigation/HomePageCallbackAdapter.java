/*
 * Forwards the consent error given when a consent form is dismissed to HomePage's static
 * handleCallback, keeping no state of its own.
 */
package app.navigation;

import com.example.satellitemap.fragments.HomePage;

import consent.ConsentForm;

public final class HomePageCallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(consent.ConsentError v) {
        HomePage.handleCallback(v);
    }
}
