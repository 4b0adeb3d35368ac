/*
 * Converts core logging NetworkEvent values into their Logstash counterparts by copying each
 * field. The dispatching function chooses the success or error mapper from the runtime subtype.
 * The success mapper drops the error-only fields.
 */
package com.syvetro.fx.logstash.network.models.extensions

import com.syvetro.fx.core.services.logging.models.NetworkEvent
import com.syvetro.fx.logstash.network.models.LogstashNetworkEvent

/**
 * queryParameters is always passed through, so the ErrorEvent default of an empty map is never
 * used here.
 */
internal fun NetworkEvent.ErrorEvent.toNetworkErrorEvent(): LogstashNetworkEvent.ErrorEvent =
    LogstashNetworkEvent.ErrorEvent(
        serviceName = serviceName,
        methodName = methodName,
        url = url,
        httpCode = httpCode,
        payload = payload,
        errorCode = errorCode,
        errorDescription = errorDescription,
        queryParameters = queryParameters,
        requestDurationInMs = requestDurationInMs
    )

internal fun NetworkEvent.SuccessEvent.toNetworkSuccessEvent(): LogstashNetworkEvent.SuccessEvent =
    LogstashNetworkEvent.SuccessEvent(
        serviceName = serviceName,
        methodName = methodName,
        url = url,
        httpCode = httpCode,
        requestDurationInMs = requestDurationInMs
    )


/**
 * This when is an expression with no else branch, so it must be exhaustive, and adding a
 * NetworkEvent subtype requires a new branch here.
 */
internal fun NetworkEvent.toNetworkEvent(): LogstashNetworkEvent  =
    when (this) {
        is NetworkEvent.SuccessEvent -> toNetworkSuccessEvent()
        is NetworkEvent.ErrorEvent -> toNetworkErrorEvent()
    }
