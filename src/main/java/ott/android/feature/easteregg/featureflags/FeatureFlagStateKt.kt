/*
 * Converts between flag states and nullable booleans, with null standing for Remote in both
 * directions, so a round trip keeps all three states.
 */
package ott.android.feature.easteregg.featureflags

import ott.android.feature.easteregg.featureflags.FeatureFlagState.Off
import ott.android.feature.easteregg.featureflags.FeatureFlagState.On
import ott.android.feature.easteregg.featureflags.FeatureFlagState.Remote

fun FeatureFlagState.stateToBoolean() =
    when (this) {
        is On -> true
        is Off -> false
        is Remote -> null
    }

fun Boolean?.booleanToState() =
    when (this) {
        null -> Remote
        true -> On
        false -> Off
    }
