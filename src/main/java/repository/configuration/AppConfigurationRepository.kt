/*
 * Serves the app's API configuration from an in-memory copy, a persisted copy or the remote
 * source, in that order of preference, and keeps the local cache updated. Public calls switch to
 * the IO dispatcher and go through one private getConfiguration, which takes a mutex only when no
 * in-memory value is found. Each successful remote fetch is stamped with the current time, stored
 * in lastUpdateTimeMillis and on the configuration's updatedAtMs, then saved to the cache. Those
 * timestamps, the refresh delays and a feature-flag data version decide when cached copies are
 * skipped.
 */
package repository.configuration

import android.util.Log
import app.retry.retry
import appconfiguration2.AppConfigurationRepository as AppConfigurationLocalSource
import appconfiguration2.AppConfigurationSource
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.core.services.logging.models.NetworkEvent
import appconfiguration.AppConfigurationRepository as ConfigurationRepository
import featureflags.FeatureFlagService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.EventLogger
import logging.Logger
import ott.android.component.featureflag.FeatureFlagKey
import adobe.result.Try
import settings2.AppSettings
import token.TokenInfo
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

class AppConfigurationRepository(
    private val configuration: TokenInfo,
    private val remote: AppConfigurationSource,
    private val cache: AppConfigurationLocalSource,
    private val settingsEndpointMinRefreshDelayInMs: Long,
    private val settingsEndpointMinMemoryDelayInMs: Long,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val eventLoggerService: EventLogger,
    private val appPreference: AppSettings,
    private val featureFlagService: FeatureFlagService
) : ConfigurationRepository {
    companion object {
        private val TAG = AppConfigurationRepository::class.java.simpleName
    }

    /**
     * Zero until the first successful save in this instance; isMemoryConfigExpired treats zero
     * specially.
     */
    private var lastUpdateTimeMillis: Long = 0
    /**
     * Serializes the slow path so callers that miss the in-memory copy at the same time wait for
     * one another instead of each starting its own retry loop.
     */
    private val mutex = Mutex()

    /**
     * Skips the in-memory copy only when isMemoryConfigExpired says so; otherwise it behaves like
     * getConfiguration.
     */
    override suspend fun refreshConfiguration(): Try<ApiConfiguration> =
        withContext(ioDispatcher) {
            getConfiguration(isMemoryConfigExpired())
        }

    override suspend fun getConfiguration(): Try<ApiConfiguration> =
        withContext(ioDispatcher) {
            getConfiguration(false)
        }

    private suspend fun getConfiguration(shouldSkipMemoryConfig: Boolean): Try<ApiConfiguration> {
        val inMemoryConfiguration = if (shouldSkipMemoryConfig) null else cache.getInMemoryConfiguration()

        // The in-memory value is returned once the remote copy has been fetched and saved
        if (inMemoryConfiguration != null) {
            val configurationResult = Try.success(inMemoryConfiguration)
            // A failed remote call is ignored here, and the in-memory value is still returned.
            remote.getConfiguration().onSuccess { remoteConfiguration ->
                lastUpdateTimeMillis = System.currentTimeMillis()
                remoteConfiguration.updatedAtMs = lastUpdateTimeMillis
                cache.save(remoteConfiguration)
            }

            return configurationResult
        }

        // The in-memory copy is read again under the lock, so a caller that waited can pick up
        // what the previous holder saved.
        mutex.withLock {
            val inMemoryConfiguration = if (shouldSkipMemoryConfig) null else cache.getInMemoryConfiguration()

            if (inMemoryConfiguration == null) {
                if (!shouldSkipMemoryConfig) {
                    // The persisted copy is the fallback when memory is empty, and it is used only
                    // if shouldRefreshConfiguration accepts it.
                    var configuration: ApiConfiguration? = cache.getConfiguration()

                    if (shouldRefreshConfiguration(configuration)) {
                        configuration = null
                    }
                    if (configuration != null) {
                        // The accepted persisted copy is saved again with a fresh
                        // lastUpdateTimeMillis, but its updatedAtMs is kept, so its age check
                        // still counts from the original fetch.
                        cache.save(configuration)
                        lastUpdateTimeMillis = System.currentTimeMillis()
                        val configurationResult = Try.success(configuration)
                        // The remote fetch is awaited and its result discarded, so the caller gets
                        // the persisted copy even when the fetch fails.
                        withContext<Unit>(ioDispatcher) { getConfigurationAndSave() }
                        return configurationResult
                    }
                }
            } else {
                val configurationResult = Try.success(inMemoryConfiguration)
                remote.getConfiguration().onSuccess { remoteConfiguration ->
                    lastUpdateTimeMillis = System.currentTimeMillis()
                    remoteConfiguration.updatedAtMs = lastUpdateTimeMillis
                    cache.save(remoteConfiguration)
                }

                return configurationResult
            }

            // Counts failures for the logged event, so the first failure reports retry=1, the
            // second retry=2, and so on.
            var attempt = 1
            // The predicate always returns true after logging, so every failure is retried until
            // retry's 5-attempt limit, with delays bounded by 300 and 4000 ms. The token in the
            // logged URL comes from the constructor's TokenInfo, not the local configuration.
            return retry(
                retryCount = 5,
                initialDelay = 300L,
                maxDelay = 4_000L,
                dispatcher = ioDispatcher,
                predicate = { throwable ->
                    logger.log(
                        LogLevel.WARN,
                        TAG,
                        "Fail to retrieve the configuration: `${throwable.message}`... retrying"
                    )

                    eventLoggerService.log(
                        NetworkEvent.ErrorEvent(
                            AppConfigurationRepository::class.java.simpleName,
                            "ApiConfiguration",
                            "${configuration.getToken()}catalog/v1/example/settings?retry=$attempt",
                            mapOf("retry" to attempt.toString()),
                            "",
                            4_000L,
                            "",
                            "408",
                            throwable.message ?: "",
                        )
                    )
                    ++attempt
                    true
                }
            ) {
                getConfigurationAndSave()
            }
        }
    }

    /**
     * The caller's result is the remote Try itself, and the cache is written only on success.
     */
    private suspend fun getConfigurationAndSave(): Try<ApiConfiguration> =
        remote.getConfiguration().onSuccess { configuration ->
            lastUpdateTimeMillis = System.currentTimeMillis()
            configuration.updatedAtMs = lastUpdateTimeMillis
            cache.save(configuration)
        }

    /**
     * Returns true for a null config or one without updatedAtMs. Example: with a 60000 ms delay,
     * updatedAtMs 1000 and now 70000, the age is 69000 > 60000, so it refreshes.
     */
    private fun shouldRefreshConfiguration(config: ApiConfiguration?): Boolean {
        var shouldRefresh = true

        if (config != null && config.updatedAtMs != null) {
            val isDataVersionChanged =
                appPreference.settingsEndpointDataVersion.currentVersion() < featureFlagService.getFeatureFlagValue(
                    FeatureFlagKey.SETTINGS_ENDPOINT_DATA_VERSION
                )
            if (isDataVersionChanged) {
                // Storing the flag's version means the next check will not see a change unless the
                // flag rises again, while shouldRefresh stays true for this call.
                appPreference.settingsEndpointDataVersion.setValue(
                    featureFlagService.getFeatureFlagValue(
                        FeatureFlagKey.SETTINGS_ENDPOINT_DATA_VERSION
                    )
                )
                Log.d(TAG, "Settings endpoint data version has changed, refreshing configuration")
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // Refresh if the minimum refresh delay has passed
                shouldRefresh = (currentTimeMillis - config.updatedAtMs!!
                        > settingsEndpointMinRefreshDelayInMs)
            }
        }

        return shouldRefresh
    }

    private fun isMemoryConfigExpired(): Boolean {
        // Example: before any save, lastUpdateTimeMillis is 0. If memory holds a value, this
        // returns false. If memory is empty, now - 0 exceeds any realistic delay, so it returns
        // true. After a save, it expires once the memory delay has passed.
        return (lastUpdateTimeMillis != 0L ||
                cache.getInMemoryConfiguration() == null) &&
                System.currentTimeMillis() - lastUpdateTimeMillis >
                settingsEndpointMinMemoryDelayInMs
    }
}
