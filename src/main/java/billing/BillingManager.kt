/*
 * Starts a billing connection when constructed and again from reconnect, which does so only when
 * c() returns false. The purchase listener writes ads_purchase=true to PurchasePrefs only for a
 * zero response code with a purchase listing that product; any other result writes nothing.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

/**
 * Connects to the store, keeps the "ads_purchase" details, and starts its purchase. A completed
 * purchase sets PurchasePrefs/ads_purchase, which PurchaseChecker reads.
 */
class BillingManager(private val context: Context) {
    /**
     * Nothing in this class adds to the list, and startPurchase does nothing until it holds an
     * ads_purchase entry.
     */
    val skuDetailsList: MutableList<SkuDetails> = ArrayList()

    val googleBillingEarthLiveMapClient = BillingClient(PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == 0 && purchases?.any { "ads_purchase" in it.skus } == true) {
            context.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("ads_purchase", true).apply()
        }
    })

    init {
        googleBillingEarthLiveMapClient.startConnection(BillingSetupHandler(this))
    }

    fun reconnect() {
        if (!googleBillingEarthLiveMapClient.c()) {
            googleBillingEarthLiveMapClient.startConnection(BillingSetupHandler(this))
        }
    }

    fun startPurchase() {
        skuDetailsList.firstOrNull { it.sku == "ads_purchase" }?.let { googleBillingEarthLiveMapClient.launchBillingFlow(it) }
    }
}
