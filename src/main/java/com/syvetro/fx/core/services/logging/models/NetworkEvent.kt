/*
 * Models the result of a network call as either an error or a success, both data classes under one
 * sealed parent. Each subclass passes its own fields up to the parent and fixes the event type to
 * the matching NetworkEventType.Events constant, so callers never supply it.
 */
package com.syvetro.fx.core.services.logging.models

sealed class NetworkEvent(
    private val eventType: String,
    private val serviceName: String,
    private val methodName: String,
    private val url: String,
    private val queryParameters: Map<String, String>,
    private val httpCode: String,
    private val requestDurationInMs: Long
) {

    /**
     * Adds payload, error code and error description to the shared request fields. These three and
     * queryParameters default to empty, so only the request data must be given.
     */
    data class ErrorEvent(
        val serviceName: String,
        val methodName: String,
        val url: String,
        val queryParameters: Map<String, String> = emptyMap(),
        val httpCode: String,
        val requestDurationInMs: Long,
        val payload: String = "",
        val errorCode: String = "",
        val errorDescription: String = ""
    ) : NetworkEvent(
        eventType = NetworkEventType.Events.ERROR,
        serviceName = serviceName,
        methodName = methodName,
        url = url,
        queryParameters = queryParameters,
        httpCode = httpCode,
        requestDurationInMs = requestDurationInMs
    )

    data class SuccessEvent(
        val serviceName: String,
        val methodName: String,
        val url: String,
        val queryParameters: Map<String, String> = emptyMap(),
        val httpCode: String,
        val requestDurationInMs: Long
    ) : NetworkEvent(
        eventType = NetworkEventType.Events.SUCCESS,
        serviceName = serviceName,
        methodName = methodName,
        url = url,
        queryParameters = queryParameters,
        httpCode = httpCode,
        requestDurationInMs = requestDurationInMs
    )
}
