/*
 * Holds feature flags decoded from serialized app configuration.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable

/**
 * socialLogin nests a separate DTO and defaults to null when it is absent.
 */
@Serializable
data class FeatureFlagDto(
    val manifestVersion: String?,
    val socialLogin: SocialLoginFeatureFlagDto? = null,
    val kidsSectionEnabled: Boolean?
)
