package app.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import featureflags.FeatureFlagService
import flags.FeatureFlagStorage
import ott.android.component.featureflag.FeatureFlagKey

/**
 * The app's FeatureFlagService: a flag is on when its local state says so, else when its remote
 * default does; a flag's value is the remote configuration's number under its key.
 */
class Bitrate : FeatureFlagService {
    override fun isEnabled(key: FeatureFlagKey): Boolean =
        FeatureFlagStorage.getState(key) ?: FeatureFlagStorage.getRemoteDefault(key) ?: false

    override fun getFeatureFlagValue(key: FeatureFlagKey): Long =
        FirebaseRemoteConfig.getInstance().getString(key.key).toLongOrNull() ?: 0L
}
