// Stand-in for Play Billing's listener and request classes under the names the billing package uses (not served here).
package billingcore

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import java.util.concurrent.Callable

interface BillingSetupListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

/** The SKU details response listener. */
interface WeatherForecast {
    fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: ArrayList<SkuDetails>?)
}

/** The SKU details query, answered on the client's handler. */
class QueryPurchasesTask(
    private val client: BillingClient,
    private val type: String,
    private val skus: ArrayList<String>,
    private val listener: WeatherForecast
) : Callable<Unit> {
    override fun call() {
        val details = client.skuDetails(type, skus)
        client.e().post { listener.onSkuDetailsResponse(BillingResult(0), details) }
    }
}

class TimeoutTask(private val client: BillingClient, private val code: Int, private val listener: WeatherForecast) : Runnable {
    override fun run() = listener.onSkuDetailsResponse(BillingResult(-3, "Timeout."), null)
}
