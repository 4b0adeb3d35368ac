/*
 * Wraps the FeatureFlag list as one state value; as a data class, two states are equal when their
 * lists are equal.
 */
package ott.android.feature.easteregg.featureflags

data class FeatureFlagsState(val featureFlags: List<FeatureFlag>)
