/*
 * Holds the last action name and the action history list.
 */
package com.syvetro.fx.logstash.models

data class LogstashAction(
    val last: String,
    val history: List<String>,
)
