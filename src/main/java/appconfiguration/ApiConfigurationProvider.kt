/*
 * Wraps a configuration repository so that callers get the configuration already built into their
 * own type T by the create function. All repository work runs on the given dispatcher. A refresh
 * reports failure as a Try, while get and getBlocking hand over T directly and let errors from
 * getOrThrow reach the caller.
 */
package appconfiguration

import adobe.result.Try
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

class ApiConfigurationProvider<T>(private val appConfigurationRepository: AppConfigurationRepository,
                                  private val dispatcher: CoroutineDispatcher,
                                  private val create: (ApiConfiguration) -> T) {

    suspend fun checkSettingsEndpointDelayAndRefreshConfig(): Try<T> =
        withContext(dispatcher) {
            val result = appConfigurationRepository.refreshConfiguration()
            // Only a successful result is converted; any other result is passed on as it is
            if (result is Try.Success) {
                Try.success(create(result.value))
            } else {
                @Suppress("UNCHECKED_CAST")
                result as Try<T>
            }
        }
    
    suspend fun get(): T = withContext(dispatcher) {
        appConfigurationRepository.getConfiguration()
            .getOrThrow()
            .run(create)
    }

    /**
     * Blocks the calling thread until get has finished, so it must not be called from a thread
     * that the dispatcher itself needs.
     */
    fun getBlocking(): T = runBlocking(dispatcher) { get() }
}
