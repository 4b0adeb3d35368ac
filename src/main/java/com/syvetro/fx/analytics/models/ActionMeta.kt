/*
 * Pairs an action value with optional context data, empty by default.
 */
package com.syvetro.fx.analytics.models

data class ActionMeta(val actionValue: String, val contextData: Map<String, Any> = emptyMap())
