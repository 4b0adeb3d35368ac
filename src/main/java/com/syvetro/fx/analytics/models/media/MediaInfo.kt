/*
 * Identifies media by type and id, while other fields default to null, or false for isDownloaded.
 */
package com.syvetro.fx.analytics.models.media

data class MediaInfo(
    val type: MediaType,
    val mediaId: String,

    val globalId: String? = null,

    val description: String? = null,
    val isDownloaded: Boolean = false,

    val providerInfo: Map<String, String>? = null,

    val additionalMetadata: Map<String, String>? = null,

    val completeMetadata: Map<String, String>? = null,
)
