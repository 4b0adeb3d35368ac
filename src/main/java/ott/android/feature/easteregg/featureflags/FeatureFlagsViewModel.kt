/*
 * Holds the list of feature flags for a screen as a read-only StateFlow built from
 * FeatureFlagStorage. The list is built once when the view model is created. After each update it
 * is rebuilt from storage, so the exposed state mirrors storage after every change made through
 * this class rather than echoing the caller's object.
 */
package ott.android.feature.easteregg.featureflags

import flags.FeatureFlagStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ott.android.component.featureflag.FeatureFlagKey
import ott.android.component.shared.viewmodels.OttBaseViewModel

class FeatureFlagsViewModel : OttBaseViewModel() {

    companion object {
        /**
         * Lists only object instances among the direct sealed subclasses of FeatureFlagKey whose
         * key contains "enabled" or "disabled"; null storage values become Remote.
         */
        fun buildState(): FeatureFlagsState = FeatureFlagsState(
            FeatureFlagKey::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .filter { it.key.contains("enabled") || it.key.contains("disabled") }
                .map { key ->
                    FeatureFlag(
                        name = key,
                        state = FeatureFlagStorage.getState(key).booleanToState(),
                        remoteDefault = FeatureFlagStorage.getRemoteDefault(key).booleanToState()
                    )
                }
        )
    }

    private val mutableState: MutableStateFlow<FeatureFlagsState> = MutableStateFlow(buildState())
    val state: StateFlow<FeatureFlagsState> = mutableState.asStateFlow()

    fun updateFeatureFlag(newFeatureFlag: FeatureFlag) {
        FeatureFlagStorage.setState(newFeatureFlag.name, newFeatureFlag.state.stateToBoolean())
        mutableState.value = buildState()
    }
}
