/*
 * Holds the fixed strings for subscription events. Each EventKeys entry carries one dotted key
 * with the "rc." prefix in keyValue. Each EventType entry carries one "subscription." type string
 * in typeValue. Renaming a constant leaves these strings unchanged, but editing a string changes
 * what every caller of keyValue or typeValue receives.
 */
package com.syvetro.fx.logstash.subscription.models

object SubscriptionEventConstants {
    enum class EventKeys(val keyValue: String) {
        RESPONSE_IS_SUCCESS("rc.response.isSuccess"),
        RESPONSE_HTTP_CODE("rc.response.httpCode"),
        ERROR_CODE("rc.exception.errorCode"),
        ERROR_MESSAGE("rc.exception.message"),
        PRODUCT_ID("rc.product.id"),
        PRODUCT_IDS("rc.product.ids"),
        ORDER_ID("rc.product.orderId"),
        TRANSACTION_STATE("rc.transaction.state"),
        INTERNAL_ERROR_CODE("rc.subscription.internal.error.code"),
        INTERNAL_ERROR_MESSAGE("rc.subscription.internal.error.message"),
        SOURCE("rc.subscription.source"),
    }

    enum class EventType(val typeValue: String) {
        SUBSCRIBE_THIRD_PARTY("subscription.thirdParty.subscribe"),
        SUBSCRIBE_INTERNAL("subscription.internal.subscribe"),
        THIRD_PARTY_BILLING_CLIENT_CONNECTION("subscription.thirdParty.billingClientConnection"),
        THIRD_PARTY_PRODUCT_REQUEST("subscription.thirdParty.productRequest"),
        THIRD_PARTY_PURCHASES_QUERY("subscription.thirdParty.purchasesQuery")
    }
}
