/*
 * Serializable A/B test entry with a key, description, override flag and default variant.
 */
package tv.tou.android.domain.appconfiguration.models

import kotlinx.serialization.Serializable

@Serializable
data class AbTesting(
    val key: String?,
    val description: String?,
    val isOverridden: Boolean?,
    val defaultVariant: String?,
)
