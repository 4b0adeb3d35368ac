/*
 * Serializable request body with two flags, sent as "pageview" and "media", defaulting to true and
 * false.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSessionBody(
    @SerialName("pageview") val pageView: Boolean = true,
    @SerialName("media") val media: Boolean = false
)
