/*
 * Pairs a feature flag key with its local state and a remote default, which is Remote unless
 * given.
 */
package ott.android.feature.easteregg.featureflags

import ott.android.component.featureflag.FeatureFlagKey

data class FeatureFlag(
    val name: FeatureFlagKey,
    val state: FeatureFlagState,
    val remoteDefault: FeatureFlagState = FeatureFlagState.Remote,
)
