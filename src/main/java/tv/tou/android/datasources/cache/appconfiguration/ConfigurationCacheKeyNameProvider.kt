/*
 * Builds the configuration cache key by joining the environment prefix and a fixed suffix, so
 * prefix "dev" yields "dev-PresentationSettingsKey".
 */
package tv.tou.android.datasources.cache.appconfiguration

class ConfigurationCacheKeyNameProvider(private val currentEnvironmentPrefix: String) {

    companion object {
        const val DEFAULT_CONFIG_KEY_SUFFIX = "PresentationSettingsKey"
    }

    fun invoke(): String {
        return "$currentEnvironmentPrefix-$DEFAULT_CONFIG_KEY_SUFFIX"
    }
}
