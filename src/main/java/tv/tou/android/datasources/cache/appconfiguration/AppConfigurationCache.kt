/*
 * Caches the app's ApiConfiguration as a JSON string in preference storage under one key, plus a
 * copy in memory. save writes both on the IO dispatcher. getConfiguration decodes the stored
 * string and clears the key if reading or decoding throws, so a bad entry is not read again.
 */
package tv.tou.android.datasources.cache.appconfiguration

import appconfiguration2.AppConfigurationRepository
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.preferences.PreferenceDataStoreService
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

class AppConfigurationCache(
    private val cacheKey: String,
    private val preferenceDataStoreService: PreferenceDataStoreService,
    private val dispatchers: CoroutineDispatchers
) : AppConfigurationRepository {

    /**
     * Set only by save. getConfiguration does not fill it, so it stays null until the first save
     * on this instance.
     */
    private var inMemoryConfiguration: ApiConfiguration? = null

    suspend fun clearCachedConfiguration() {
        preferenceDataStoreService.clearValue(cacheKey, String::class)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getConfiguration(): ApiConfiguration? = withContext(dispatchers.io()) {
        try {
            val persistedValue = preferenceDataStoreService.getValue(
                cacheKey,
                String::class
            ).first()
            // Null when nothing is stored under the key. Only the flow's first emission is read.
            persistedValue?.let {
                Json.decodeFromString<ApiConfiguration>(it)
            }
        } catch (e: Exception) {
            // Potential deserialization error make sure to clear it
            clearCachedConfiguration()
            null
        }
    }

    override fun getInMemoryConfiguration(): ApiConfiguration? = inMemoryConfiguration

    override suspend fun save(config: ApiConfiguration) {
        withContext(dispatchers.io()) {
            // Assigned before persisting, so the in-memory copy changes even if setValue then
            // throws.
            inMemoryConfiguration = config
            preferenceDataStoreService.setValue(
                cacheKey,
                Json.encodeToString(config)
            )
        }
    }
}
