/*
 * Represents metadata failures as a sealed hierarchy so callers can match every case, and each
 * case carries a numeric code and a text message.
 */
package com.syvetro.fx.metadata.models

import com.syvetro.fx.analytics.models.media.MediaType

/**
 * Cases that omit a code keep -1. Only Unauthorized fixes 401, while Unknown supplies its own
 * code.
 */
sealed class MetadataError(open val code: Int = -1, open val message: String) {
    data class Unknown(override val code: Int, override val message: String) : MetadataError(code, message)
    data class NetworkFailure(val ex: Exception) : MetadataError(message = "Exception: ${ex.localizedMessage}")
    data class ContentTypeNotHandled(val contentType: ContentType) : MetadataError(message = "ContentType [$contentType] not handled")
    data class MediaTypeNotHandled(val mediaType: MediaType) : MetadataError(message = "MediaType [$mediaType] not handled")
    object Unauthorized : MetadataError(401, "401 Unauthorized")
}
