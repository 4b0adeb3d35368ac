/*
 * Reads each feature flag by key, either as an on/off state or as a numeric value.
 */
package featureflags

import ott.android.component.featureflag.FeatureFlagKey

interface FeatureFlagService {
    fun isEnabled(key: FeatureFlagKey): Boolean
    fun getFeatureFlagValue(key: FeatureFlagKey): Long
}
