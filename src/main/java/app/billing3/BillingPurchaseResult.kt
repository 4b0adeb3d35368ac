package app.billing3

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * isSuccessful is computed once, when the result is built.
 */
data class BillingPurchaseResult(
    val result: BillingResult,
    val list: List<Purchase>,
) {
    // 0 is the billing library's OK response code
    val isSuccessful = result.responseCode == 0

}
