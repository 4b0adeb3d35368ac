/*
 * Wraps another ContentRightsSource and lets two app settings force billing errors for testing
 * error handling. purchase and release pass straight through. When a setting holds an integer
 * string, the matching call returns an error without reaching the wrapped source.
 */
package billing.subscription

import adobe.result.ApiResult
import app.billing2.createErrorStatus
import app.rights.ContentRightsSource
import app.rights.ErrorMessageSource
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import billing.SubscriptionDetails
import com.android.billingclient.api.BillingResult
import settings2.AppSettings

class BillingRemoteDecorator(
    private val remote: ContentRightsSource,
    private val appPreferences: AppSettings,
    private val errorNameProvider: ErrorMessageSource,
) : ContentRightsSource {

    override suspend fun getPurchase(rcId: String): ApiResult<StorePurchase, BillingFailure> {
        // A null or non-numeric setting gives null here, and the real source is used; a numeric
        // value becomes the BillingResult response code.
        val forceSkuDetailError = appPreferences.subscriptionBillingFlow.value?.toIntOrNull()
        return if (forceSkuDetailError == null) {
            remote.getPurchase(rcId)
        } else {
            val errorResponse = BillingResult.newBuilder()
                .setResponseCode(forceSkuDetailError)
                .setDebugMessage("Easter Egg Debug Message")
                .build()
            // The error status is built from the synthetic result the same way as from a real
            // store result.
            ApiResult.Error(errorResponse.createErrorStatus(errorNameProvider))
        }
    }

    override suspend fun purchase(source: PurchaseAction): ApiResult<StorePurchase, BillingFailure> {
        return remote.purchase(source)
    }

    override suspend fun getSubscriptionDetails(source: PurchaseAction): ApiResult<SubscriptionDetails, BillingFailure> {
        // Only whether the setting parses matters; the number itself is ignored and the error is
        // always ProductUnknownError.
        val forceQueryError = appPreferences.subscriptionSkuDetailRequest.value?.toIntOrNull()
        return if (forceQueryError == null) {
            remote.getSubscriptionDetails(source)
        } else {
            ApiResult.Error<SubscriptionDetails, BillingFailure>(
                BillingFailure.ProductError.ProductUnknownError("Easter Egg Debug Message"),
            )
        }
    }

    override fun release() {
        remote.release()
    }

    companion object
}
