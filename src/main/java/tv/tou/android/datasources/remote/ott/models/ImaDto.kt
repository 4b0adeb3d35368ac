package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * The IMA ad tag of an ad answer; AdMapper reads only its url.
 */
@Serializable
data class ImaDto(
    val url: String? = null,
)
