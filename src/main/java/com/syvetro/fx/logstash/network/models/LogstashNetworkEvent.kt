/*
 * Models one finished network request as a set of flat string attributes for Logstash. The sealed
 * parent holds the shared request fields and builds the base attribute map. SuccessEvent fixes
 * isSuccess to true. ErrorEvent fixes it to false and adds its error details on top of the base
 * map.
 */
package com.syvetro.fx.logstash.network.models

import app.browser.plusPairs

/**
 * isSuccess is not open, so only the subclass constructors set it, and it always matches the
 * subtype.
 */
internal sealed class LogstashNetworkEvent(
    open val serviceName: String,
    open val methodName: String,
    open val url: String,
    open val httpCode: String,
    val isSuccess: Boolean,
    open val requestDurationInMs: Long
) {

    /**
     * The map is rebuilt on every read, and every value becomes a string; for example, a duration
     * of 250 becomes "250".
     */
    open val attributes: Map<String, String>
        get() = mapOf(
            "rc.request.methodName" to methodName,
            "rc.request.serviceName" to serviceName,
            "rc.request.url" to url,
            "rc.response.httpCode" to httpCode,
            "rc.response.isSuccess" to isSuccess.toString(),
            "rc.request.durationInMs" to requestDurationInMs.toString()
        )

    data class SuccessEvent(
        override val serviceName: String,
        override val methodName: String,
        override val url: String,
        override val httpCode: String,
        override val requestDurationInMs: Long
    ) : LogstashNetworkEvent(serviceName, methodName, url, httpCode, true, requestDurationInMs)

    data class ErrorEvent(
        override val serviceName: String,
        override val methodName: String,
        override val url: String,
        override val httpCode: String,
        override val requestDurationInMs: Long,
        val payload: String,
        val errorCode: String,
        val errorDescription: String,
        val queryParameters: Map<String, String> = emptyMap()
    ) : LogstashNetworkEvent(serviceName, methodName, url, httpCode, false, requestDurationInMs) {

        // queryParameters is rendered with Map.toString, so an empty map becomes "{}" and one
        // entry looks like "{a=1}".
        override val attributes: Map<String, String>
            get() = super.attributes.plusPairs(
                        "rc.response.payload" to payload,
                        "rc.response.errorCode" to errorCode,
                        "rc.response.errorDescription" to errorDescription,
                        "rc.request.queryParameters" to queryParameters.toString()
                    )
    }
}
