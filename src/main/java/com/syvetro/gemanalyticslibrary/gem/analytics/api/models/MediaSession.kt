/*
 * Internal serializable pairing of a list of strings with an id.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MediaSession(
    val session: List<String>,
    val id: String
)
