/*
 * Turns each subscription event into a flat Logstash event. The when picks the event type and a
 * map of the event's own fields keyed by EventKeys, the basic specifications add the response
 * fields, and the keys are then replaced by their string values.
 */
package com.syvetro.fx.logstash.subscription.mapping

import com.syvetro.fx.logstash.models.LogstashEvent
import com.syvetro.fx.logstash.subscription.models.SubscriptionBasicSpecifications
import com.syvetro.fx.logstash.subscription.models.SubscriptionEvent
import com.syvetro.fx.logstash.subscription.models.SubscriptionEventConstants.EventKeys
import com.syvetro.fx.logstash.subscription.models.SubscriptionEventConstants.EventType

/**
 * Maps a subscription event to a [LogstashEvent]: its type, the shared specifications and its own
 * fields under the subscription event keys. Null fields are left out.
 */
internal fun SubscriptionEvent.toLogstashEvent(): LogstashEvent {
    // Used as an expression with no else, the when must cover every SubscriptionEvent subtype; a
    // new subtype needs its own branch here. The transaction state is sent by its enum name.
    val (type, fields) = when (this) {
        is SubscriptionEvent.SubscribeThirdParty -> EventType.SUBSCRIBE_THIRD_PARTY to mapOf(
            EventKeys.PRODUCT_ID to productId,
            EventKeys.ORDER_ID to orderId,
            EventKeys.TRANSACTION_STATE to state?.name,
            EventKeys.SOURCE to source,
        )
        is SubscriptionEvent.SubscribeInternal -> EventType.SUBSCRIBE_INTERNAL to mapOf(
            EventKeys.PRODUCT_ID to productId,
            EventKeys.INTERNAL_ERROR_CODE to internalErrorCode,
            EventKeys.INTERNAL_ERROR_MESSAGE to internalErrorMessage,
            EventKeys.SOURCE to source,
        )
        is SubscriptionEvent.BillingClientConnection -> EventType.THIRD_PARTY_BILLING_CLIENT_CONNECTION to mapOf(
            EventKeys.SOURCE to source,
        )
        is SubscriptionEvent.ProductDetailsRequest -> EventType.THIRD_PARTY_PRODUCT_REQUEST to mapOf(
            EventKeys.PRODUCT_IDS to productIds,
            EventKeys.SOURCE to source,
        )
        is SubscriptionEvent.PurchasesQuery -> EventType.THIRD_PARTY_PURCHASES_QUERY to mapOf(
            EventKeys.SOURCE to source,
        )
    }
    // Map plus puts the event's own fields last, so if a key ever appeared in both maps the
    // event's value would win.
    val more = basicSpecifications.toFields() + fields
    // Each EventKeys key becomes its keyValue string; a null such as a missing orderId drops the
    // whole entry.
    return LogstashEvent(
        eventType = type.typeValue,
        more = more.mapNotNull { (key, value) -> value?.let { key.keyValue to it } }.toMap(),
    )
}

/**
 * The response fields all subscription events share; each may be null and then disappears from the
 * output.
 */
private fun SubscriptionBasicSpecifications.toFields(): Map<EventKeys, Any?> = mapOf(
    EventKeys.RESPONSE_IS_SUCCESS to isSuccess,
    EventKeys.RESPONSE_HTTP_CODE to httpCode,
    EventKeys.ERROR_CODE to errorCode,
    EventKeys.ERROR_MESSAGE to errorMessage,
)
