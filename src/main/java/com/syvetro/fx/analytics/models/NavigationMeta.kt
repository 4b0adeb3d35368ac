/*
 * Names a navigation event, with context data defaulting to empty.
 */
package com.syvetro.fx.analytics.models

data class NavigationMeta(val name: String, val contextData: Map<String, Any> = emptyMap())
