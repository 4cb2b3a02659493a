package app.navigation;

import com.example.satellitemap.fragments.HomePage;

import p7.b_2;

/**
 * Holds no state; each callback value goes straight to HomePage.handleCallback.
 */
public final class HomePageCallbackAdapter implements b_2.a_2 {

    @Override
    public final void a(p7.e_2 v) {
        HomePage.handleCallback(v);
    }
}
