package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * One feature of a subscription plan; only its description is shown.
 */
@Serializable
data class FeatureDto(
    val description: String? = null,
)
