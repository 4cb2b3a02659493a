/*
 * Reacts to billing setup by requesting details for one in-app product and passing the outcome to
 * a SkuDetailsResponseHandler, which stores the results on the shared BillingManager. Each
 * early-failure branch logs a failure event and gives the handler its result with a null list, so
 * nothing is stored. The manager's reconnect runs after the query attempt whenever setup's a field
 * is 0.
 */
package billing

import android.text.TextUtils
import android.util.Log
import billingcore.BillingSetupListener
import billingcore.QueryPurchasesTask
import billingcore.TimeoutTask
import billingevents.FailureEvents
import billinglogging.LogConstants
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.d_2

class BillingSetupHandler(private val manager: BillingManager): BillingSetupListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other value of a skips both the query and the reconnect.
        if(billingResult.a == 0) {
            val skuList: ArrayList<String> = ArrayList()
            skuList.add("ads_purchase")
            val skuListCopy = ArrayList(skuList)
            val client = manager.googleBillingEarthLiveMapClient
            val responseHandler = SkuDetailsResponseHandler(manager)
            if (!client.c()) {
                val notReadyResult = d_2.k
                client.f.logEvent(FailureEvents.create(2, 8, notReadyResult))
                responseHandler.onSkuDetailsResponse(notReadyResult, null)
            } else if (TextUtils.isEmpty("inapp")) {
                val logConstant = LogConstants.value
                Log.isLoggable("BillingClient", 5)
                val emptyTypeResult = d_2.e
                client.f.logEvent(FailureEvents.create(49, 8, emptyTypeResult))
                responseHandler.onSkuDetailsResponse(emptyTypeResult, null)
            } else if (client.i(QueryPurchasesTask(client, "inapp", skuListCopy, responseHandler), 30000L,
                    TimeoutTask(client, 0, responseHandler), client.e()) == null) {
                // The query could not be scheduled
                val failedResult = client.g()
                client.f.logEvent(FailureEvents.create(25, 8, failedResult))
                // A null return from i means no query was scheduled, so the handler is answered
                // here with the result of g.
                responseHandler.onSkuDetailsResponse(failedResult, null)
            }
            manager.reconnect()
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
