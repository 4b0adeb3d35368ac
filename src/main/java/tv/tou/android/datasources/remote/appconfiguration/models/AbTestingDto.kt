/*
 * Describes one A/B test as read from serialized configuration.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any absent key still decodes.
 */
@Serializable
data class AbTestingDto(
    val key: String? = null,
    val description: String? = null,
    val isOverridden: Boolean? = null,
    val defaultVariant: String? = null
)
