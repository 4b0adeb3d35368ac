/*
 * Implements SubscriptionRepository by forwarding each call unchanged to one of three
 * collaborators. Store purchase lookups, purchase launches, subscription details and release go to
 * googleBillingRemote. Account info and purchase verification go to ottRemote. The availability
 * flag is read from appPreferences. The class holds no state of its own, so calls can come in any
 * order the caller needs.
 */
package billing.repository

import adobe.result.ApiResult
import adobe.result.Try
import app.api2.ContentApi
import app.profile2.SubscriptionPromotedProduct
import app.purchase.api.SubscriptionRepository
import app.rights.ContentRightsSource
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import billing.SubscriptionDetails
import settings2.AppSettings

class PurchaseRepository(
    private val ottRemote: ContentApi,
    private val googleBillingRemote: ContentRightsSource,
    private val appPreferences: AppSettings,
) : SubscriptionRepository {

    override suspend fun fetchByRcId(rcId: String): ApiResult<StorePurchase, BillingFailure> {

        return googleBillingRemote.getPurchase(rcId)
    }

    override suspend fun fetchBySource(source: PurchaseAction): ApiResult<StorePurchase, BillingFailure> {
        return googleBillingRemote.purchase(source)
    }

    override suspend fun fetchSourceStatus(source: PurchaseAction): ApiResult<SubscriptionDetails, BillingFailure> {
        return googleBillingRemote.getSubscriptionDetails(source)
    }

    override fun release() {
        googleBillingRemote.release()
    }

    override suspend fun fetchAccount(): Try<SubscriptionPromotedProduct> {
        return ottRemote.getAccountInfo()
    }

    override suspend fun purchase(
        storePurchase: StorePurchase,
        purchaseType: PurchaseAction,
    ): ApiResult<Unit, BillingFailure.BackendError> {
        // The arguments are passed in the reverse order of this method's own parameters, with the
        // purchase type first; failures come back only as BackendError.
        return ottRemote.verifyStorePurchase(purchaseType, storePurchase)
    }

    /**
     * This is true only when the subscriptionSkipBillingFlow setting holds true; a null value
     * counts as false.
     */
    override val isAvailable: Boolean
        get() = appPreferences.subscriptionSkipBillingFlow.value ?: false
}
