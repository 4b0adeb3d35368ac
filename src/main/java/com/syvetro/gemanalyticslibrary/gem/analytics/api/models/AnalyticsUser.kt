/*
 * Serializable user identity holding visitor and plus ID lists under prefixed JSON keys; both
 * default empty.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsUser (
    @SerialName("cbc:cbc_visitor_id")
    var visitor : List<String> = listOf(),
    @SerialName("cbc:cbc_plus_id")
    var plus : List<String> = listOf(),
)
