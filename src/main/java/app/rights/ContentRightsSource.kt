package app.rights

import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import billing.SubscriptionDetails
import adobe.result.ApiResult

/**
 * Abstracts content rights and purchase operations.
 */
interface ContentRightsSource {
    /**
     * Looks up the purchase for the given [rcId].
     */
    suspend fun getPurchase(rcId: String): ApiResult<StorePurchase, BillingFailure>

    /**
     * Performs the purchase described by [source].
     */
    suspend fun purchase(source: PurchaseAction): ApiResult<StorePurchase, BillingFailure>

    /**
     * Returns the subscription details for the given [source].
     */
    suspend fun getSubscriptionDetails(source: PurchaseAction): ApiResult<SubscriptionDetails, BillingFailure>

    /**
     * Releases resources held by this source.
     */
    fun release()
}
