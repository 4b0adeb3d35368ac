/*
 * Subscription store operations: an availability flag, account lookup, purchase lookups by source
 * or rcId, source status, purchase submission and release. Lookups return Try or ApiResult rather
 * than throwing.
 */
package app.purchase.api

import adobe.result.ApiResult
import adobe.result.Try
import app.profile2.SubscriptionPromotedProduct
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import billing.SubscriptionDetails

/**
 * purchase reports only BackendError failures.
 */
interface SubscriptionRepository {
    val isAvailable: Boolean

    suspend fun fetchAccount(): Try<SubscriptionPromotedProduct>

    suspend fun fetchBySource(source: PurchaseAction): ApiResult<StorePurchase, BillingFailure>

    suspend fun fetchByRcId(rcId: String): ApiResult<StorePurchase, BillingFailure>

    suspend fun fetchSourceStatus(source: PurchaseAction): ApiResult<SubscriptionDetails, BillingFailure>

    /**
     * Success carries no value (Unit), so callers learn only whether the purchase went through.
     */
    suspend fun purchase(purchase: StorePurchase, source: PurchaseAction): ApiResult<Unit, BillingFailure.BackendError>

    /**
     * Release has no return value and is not a suspend function, unlike the lookups.
     */
    fun release()
}
