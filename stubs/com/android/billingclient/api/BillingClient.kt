// Stand-in for Play Billing (not served here), with the internal members BillingSetupHandler calls:
// the store sells "ads_purchase" but answers unpaid; only a test's own call records a purchase.
package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import billingcore.BillingSetupListener
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BillingResult(@JvmField val a: Int, val debugMessage: String = "") {
    val responseCode get() = a
}

class SkuDetails(val sku: String)

class Purchase(val skus: List<String>)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

/** The client's result constants. */
object d_2 {
    @JvmField val e = BillingResult(5, "SKU type can't be empty.")
    @JvmField val k = BillingResult(-1, "Service disconnected.")
}

class BillingClient(private val listener: PurchasesUpdatedListener) {
    /** The client's event log. */
    class EventLog {
        val events = mutableListOf<Any>()
        fun logEvent(event: Any) = events.add(event)
    }

    @JvmField val f = EventLog()
    private var ready = false
    private val handler = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()

    fun startConnection(setupListener: BillingSetupListener) {
        ready = true
        handler.post { setupListener.onBillingSetupFinished(BillingResult(0)) }
    }

    /** Whether the client is connected. */
    fun c() = ready

    /** The handler results are delivered on. */
    fun e() = handler

    /** The result when a request can't be scheduled. */
    fun g() = BillingResult(6, "Request could not be scheduled.")

    /** Runs a request off the main thread; on timeout the timeout task reports instead. */
    fun i(task: Callable<*>, timeoutMs: Long, onTimeout: Runnable, resultHandler: Handler): Future<*>? {
        val future = worker.submit(task)
        resultHandler.postDelayed({ if (!future.isDone) { future.cancel(true); onTimeout.run() } }, timeoutMs)
        return future
    }

    /** The products the store sells. */
    fun skuDetails(type: String, skus: List<String>) =
        ArrayList(skus.filter { type == "inapp" && it in PRODUCTS }.map { SkuDetails(it) })

    /** The purchase flow: the store answers unpaid unless a test recorded the purchase. */
    fun launchBillingFlow(sku: SkuDetails): BillingResult {
        val bought = sku.sku in recordedPurchases
        val result = BillingResult(if (bought) 0 else 1, if (bought) "" else "User canceled.")
        handler.post { listener.onPurchasesUpdated(result, if (bought) listOf(Purchase(listOf(sku.sku))) else null) }
        return result
    }

    companion object {
        private val PRODUCTS = setOf("ads_purchase")
        private val recordedPurchases = mutableSetOf<String>()

        /** For tests only: the store's next purchase flow for this product is paid. */
        @JvmStatic
        fun recordPurchaseForTest(sku: String) = recordedPurchases.add(sku)
    }
}
