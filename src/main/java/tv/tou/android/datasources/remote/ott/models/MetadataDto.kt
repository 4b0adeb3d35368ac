/*
 * Carries optional descriptive metadata decoded by kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode as null.
 */
@Serializable
data class MetadataDto(
    val credits: List<CreditDto>? = null,
    val country: String? = null,
    val airDate: String? = null,
    val productionYear: Int? = null,
    val copyright: String? = null,
    val duration: Long? = null,
    val rating: String? = null,
)
