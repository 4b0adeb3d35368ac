/*
 * Carries two nullable Facebook login flags, serializable with kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so by default decoding requires both keys.
 */
@Serializable
data class SocialLoginFeatureFlagDto(
    val isLoginFacebookDisabled: Boolean?,
    val isLoginFacebookRemoved: Boolean?,
)
