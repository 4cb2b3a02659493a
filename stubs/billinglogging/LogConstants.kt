// Stand-in for Play Billing's logging tag (not served here).
package billinglogging

object LogConstants {
    const val value = "BillingClient"
}
