/*
 * Stores an HTTP status code and a success flag; the flag is set separately rather than worked out
 * from the code.
 */
package com.syvetro.fx.logstash.account.models

data class LogstashResponse(
    val httpCode: Int,
    val isSuccess: Boolean
)
