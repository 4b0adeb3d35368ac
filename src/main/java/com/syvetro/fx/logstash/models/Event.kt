/*
 * An event name with creation time, defaulting to current milliseconds.
 */
package com.syvetro.fx.logstash.models

data class Event(val event: String, val createdAtInMillis: Long = System.currentTimeMillis())
