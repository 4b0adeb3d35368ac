/*
 * Common outcome of a subscription call: a success flag, plus an optional HTTP code, error code
 * and message.
 */
package com.syvetro.fx.logstash.subscription.models

data class SubscriptionBasicSpecifications(
    val isSuccess: Boolean,
    val httpCode: Int?,
    val errorCode: String?,
    val errorMessage: String?
)
