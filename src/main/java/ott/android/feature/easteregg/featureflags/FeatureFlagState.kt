/*
 * Three flag states with display labels: forced on, forced off, or left to the remote value.
 */
package ott.android.feature.easteregg.featureflags

sealed class FeatureFlagState(val label: String) {
    object On : FeatureFlagState("On")
    object Off : FeatureFlagState("Off")
    object Remote : FeatureFlagState("Remote")
}
