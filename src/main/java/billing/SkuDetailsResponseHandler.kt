/*
 * Appends every SkuDetails entry from a response to the manager's skuDetailsList without checking
 * the result code; a null list adds nothing, and repeated responses add duplicates.
 */
package billing

import billingcore.WeatherForecast
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

class SkuDetailsResponseHandler(private val manager: BillingManager): WeatherForecast {

    override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: ArrayList<SkuDetails>?) {
        if (skuDetailsList != null) {
            for (skuDetails in skuDetailsList) {
                manager.skuDetailsList.add(skuDetails)
            }
        }
    }
}
