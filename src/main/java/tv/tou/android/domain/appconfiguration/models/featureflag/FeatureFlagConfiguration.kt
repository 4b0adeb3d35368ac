/*
 * Bundles the app's serializable feature flags, nesting the social login flags.
 */
package tv.tou.android.domain.appconfiguration.models.featureflag

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class FeatureFlagConfiguration(
    val manifestVersionOverride: String?,
    val socialLoginFeatureFlag: SocialLoginFeatureFlag,
    val kidsSectionEnabled: Boolean,
)
