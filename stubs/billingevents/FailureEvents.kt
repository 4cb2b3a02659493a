// Stand-in for Play Billing's failure event records (not served here).
package billingevents

import com.android.billingclient.api.BillingResult

data class FailureEvents(val reason: Int, val operation: Int, val result: BillingResult) {
    companion object {
        @JvmStatic
        fun create(reason: Int, operation: Int, result: BillingResult) = FailureEvents(reason, operation, result)
    }
}
