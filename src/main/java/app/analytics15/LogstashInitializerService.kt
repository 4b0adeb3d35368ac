package app.analytics15

import app.api3.ApiService
import app.logstash.LogstashConfiguration
import app.network.ServiceFactory
import app.sync.SyncTask
import appconfiguration.ApiConfigurationProvider

class LogstashInitializerService(
    private val logstashConfigurationProvider: ApiConfigurationProvider<LogstashConfiguration>,
    private val logstashDynamicApiBuilder: ServiceFactory<ApiService>
) : SyncTask {

    /**
     * Suspends while the configuration is fetched; if get throws, configure is not called and
     * the exception propagates.
     */
    override suspend fun refresh() {
        logstashConfigurationProvider.get().also {
            logstashDynamicApiBuilder.configure(
                baseUrl = it.url,
                timeout = it.timeoutMillis
            )
        }
    }
}
