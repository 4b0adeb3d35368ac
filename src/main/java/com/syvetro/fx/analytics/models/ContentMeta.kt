/*
 * A title and context data, both overridable by subclasses.
 */
package com.syvetro.fx.analytics.models

open class ContentMeta(
    open val title: String,
    open val contextData: Map<String, Any> = emptyMap(),
)
