/*
 * Serializable body pairing two flags with a nested GemAppAnalyticsRequest; pageView and
 * mediaProps are written under lowercase keys.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
data class MediaSessionBody(
    @SerialName("pageview")
    val pageView: Boolean,
    val media: Boolean,
    @SerialName("mediaprops")
    val mediaProps: GemAppAnalyticsRequest
)
