/*
 * Reports whether ads should be shown by reading the "ads_purchase" flag from the private
 * "PurchasePrefs" preferences; a missing flag counts as not purchased, so ads are shown.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class PurchaseChecker {

    private final @NonNull SharedPreferences billingPreferences;

    public PurchaseChecker(@NonNull Context context) {
        billingPreferences = context.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE);
    }

    public boolean shouldShowAds() {
        return !billingPreferences.getBoolean("ads_purchase", false);
    }

}
