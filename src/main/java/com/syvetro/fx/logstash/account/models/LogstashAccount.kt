/*
 * Pairs a response outcome with an error snapshot; every AccountEvent holds one, and neither part
 * may be null.
 */
package com.syvetro.fx.logstash.account.models

data class LogstashAccount(
    val response: LogstashResponse,
    val exception: LogstashException
)
