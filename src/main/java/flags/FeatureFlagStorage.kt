package flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ott.android.component.featureflag.FeatureFlagKey

/**
 * The feature flags' values: each flag's remote default (from the remote configuration) and the
 * local state set on the easter egg screen, which overrides it; a null state follows the remote
 * default.
 */
object FeatureFlagStorage {
    private val states = mutableMapOf<FeatureFlagKey, Boolean>()

    fun getState(key: FeatureFlagKey): Boolean? = synchronized(states) { states[key] }

    fun setState(key: FeatureFlagKey, state: Boolean?) {
        synchronized(states) {
            if (state == null) states.remove(key) else states[key] = state
        }
    }

    /** Null when the remote configuration holds no boolean under the flag's key. */
    fun getRemoteDefault(key: FeatureFlagKey): Boolean? =
        FirebaseRemoteConfig.getInstance().getString(key.key).toBooleanStrictOrNull()
}
