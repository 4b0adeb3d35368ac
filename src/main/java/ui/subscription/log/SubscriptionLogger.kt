/*
 * Declares suspend hooks that log purchase flows: product fetches, subscribe results, restores and
 * per-product results. Each call is tagged with the PurchaseAction that started it. Most outcomes
 * arrive as ApiResult values typed by the matching BillingFailure subtype. logSubscribeInternal
 * takes already flattened fields instead.
 */
package ui.subscription.log

import adobe.result.ApiResult
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase

interface SubscriptionLogger {
    suspend fun logProductsFetched(source: PurchaseAction,
                                   productIds: List<String>,
                                   outcome: ApiResult<*, BillingFailure.ProductError>
    )

    suspend fun logSubscribeOutcome(source: PurchaseAction,
                                    outcome: ApiResult<StorePurchase, BillingFailure>
    )

    /**
     * Beyond source, isSuccess and productId, httpCode has no default, so callers must always pass
     * it, even as null. The three error fields default to null.
     */
    suspend fun logSubscribeInternal(
        source: PurchaseAction,
        isSuccess: Boolean,
        productId: String,
        httpCode: Int?,
        errorMessage: String? = null,
        internalErrorCode: Int? = null,
        internalErrorMessage: String? = null
    )

    suspend fun logRestoreOutcome(source: PurchaseAction,
                                  outcome: ApiResult<*, BillingFailure.ServiceError>
    )

    suspend fun logProductOutcome(source: PurchaseAction,
                                  productId: String,
                                  outcome: ApiResult<StorePurchase, BillingFailure>
    )
}
