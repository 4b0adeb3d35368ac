/*
 * Supplies the API configuration, either freshly refreshed or as currently held, each wrapped in a
 * Try.
 */
package appconfiguration

import adobe.result.Try
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

interface AppConfigurationRepository {
    suspend fun refreshConfiguration(): Try<ApiConfiguration>
    suspend fun getConfiguration(): Try<ApiConfiguration>
}
