/*
 * Fetches, reads from memory or saves the API configuration, and either read may return null.
 */
package appconfiguration2

import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

interface AppConfigurationRepository {
    suspend fun getConfiguration(): ApiConfiguration?
    fun getInMemoryConfiguration(): ApiConfiguration?
    suspend fun save(config: ApiConfiguration)
}
