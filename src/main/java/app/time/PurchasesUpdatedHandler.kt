/*
 * Collects purchase updates from the billing client into BillingPurchaseResult values, keeps the
 * latest one, and notifies whoever is waiting in awaitPurchases. A result that arrives before
 * anyone waits is therefore not lost, and reset clears it before the next connection.
 */
package app.time

import com.android.billingclient.api.BillingResult
import app.billing3.BillingPurchaseResult
import app.ids.stringify
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ListenerRegistry

class PurchasesUpdatedHandler {

  private val resultFlow = ListenerRegistry<BillingPurchaseResult>()
  /**
   * Stays set until reset, so awaitPurchases keeps returning the same result until then.
   */
  private var lastResult: BillingPurchaseResult? = null

  fun getPurchasesUpdatedListener(): PurchasesUpdatedListener =
    PurchasesUpdatedListener { billingResult, purchases ->
      onPurchasesUpdated(billingResult, purchases)
    }

  /**
   * A null purchase list is stored as an empty list.
   */
  private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    BillingPurchaseResult(
      result = billingResult,
      list = purchases.orEmpty()
    ).also { purchaseResult ->
      lastResult = purchaseResult
      resultFlow.notifyListeners(purchaseResult)
    }
  }

  /**
   * The listener removes itself after the first delivery; the isActive check skips resuming a
   * continuation that has already been cancelled.
   */
  suspend fun awaitPurchases(): BillingPurchaseResult {
    lastResult?.let { return it }

    return suspendCancellableCoroutine { cont ->
      resultFlow.addListener(this.stringify()) { result ->
        if (cont.isActive) cont.resumeWith(Result.success(result))
        resultFlow.removeListener(this.stringify())
      }
    }
  }

  /**
   * Also removes the listener that awaitPurchases registered under the same stringify() key.
   */
  fun reset() {
    lastResult = null
    resultFlow.removeListener(this.stringify())
  }

}
