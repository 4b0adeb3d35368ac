/*
 * Supplies the API configuration as a Try, so failures come back as values.
 */
package appconfiguration2

import adobe.result.Try
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

interface AppConfigurationSource {
    suspend fun getConfiguration(): Try<ApiConfiguration>
}
