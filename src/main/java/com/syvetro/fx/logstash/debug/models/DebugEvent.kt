/*
 * Holds a debug event: a type string plus its payload map.
 */
package com.syvetro.fx.logstash.debug.models

data class DebugEvent(
  val eventType: String,
  val payload: Map<String, Any>
)
