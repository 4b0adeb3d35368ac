/*
 * Models subscription events as a sealed hierarchy, so a `when` over SubscriptionEvent must cover
 * all five variants. Each variant overrides basicSpecifications as a constructor property. This
 * passes the same value to the base class and also includes it in the variant's data-class equals,
 * hashCode, toString and copy. Every variant adds a source string on top of the shared outcome.
 */
package com.syvetro.fx.logstash.subscription.models

internal sealed class SubscriptionEvent(
    open val basicSpecifications: SubscriptionBasicSpecifications
) {

    internal data class SubscribeInternal(
        override val basicSpecifications: SubscriptionBasicSpecifications,
        val productId: String,
        val source: String,
        val internalErrorCode: Int?,
        val internalErrorMessage: String?
    ) : SubscriptionEvent(basicSpecifications)

    /**
     * orderId and state may both be null, and a null state is distinct from
     * SubscriptionPurchaseState.UNDEFINED.
     */
    internal data class SubscribeThirdParty(
        override val basicSpecifications: SubscriptionBasicSpecifications,
        val productId: String,
        val orderId: String?,
        val state: SubscriptionPurchaseState?,
        val source: String
    ) : SubscriptionEvent(basicSpecifications)

    internal data class PurchasesQuery(
        override val basicSpecifications: SubscriptionBasicSpecifications,
        val source: String
    ) : SubscriptionEvent(basicSpecifications)

    internal data class ProductDetailsRequest(
        override val basicSpecifications: SubscriptionBasicSpecifications,
        val productIds: List<String>,
        val source: String
    ) : SubscriptionEvent(basicSpecifications)

    internal data class BillingClientConnection(
        override val basicSpecifications: SubscriptionBasicSpecifications,
        val source: String
    ) : SubscriptionEvent(basicSpecifications)
}
