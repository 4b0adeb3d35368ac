/*
 * Holds an error code and message as plain data; it is not a Throwable, so it cannot be thrown.
 */
package com.syvetro.fx.logstash.account.models

data class LogstashException(
    val errorCode: String,
    val message: String
)
