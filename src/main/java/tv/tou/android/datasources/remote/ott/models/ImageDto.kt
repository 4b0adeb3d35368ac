package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * One image of a catalogue item; size is the named size (smaller, normal, bigger).
 */
@Serializable
data class ImageDto(
    val url: String? = null,
    val altText: String? = null,
    val size: String? = null,
)
