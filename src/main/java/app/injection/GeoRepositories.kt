/*
 * Builds the geo repository in one call: GeoRepositoryImpl over GeoRemoteImpl, whose API service
 * is a LazyApiService for GeoApiService at the configuration's base URL and timeout, with the
 * given client and only the logging interceptor added.
 */
package app.injection

import app.geo.GeoApiService
import app.geo.GeoConfiguration
import app.geo.GeoRemoteImpl
import app.network.LazyApiService
import geo.GeoTimezoneMapper
import geo.repository.GeoRepositoryImpl
import logging.EventLogger
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The geo (time zone) repository the analytics geo service reads, over its configured endpoint. */
object GeoRepositories {
    /**
     * JvmStatic lets Java call GeoRepositories.create directly; every call builds a new chain.
     */
    @JvmStatic
    fun create(
        configuration: GeoConfiguration,
        okHttpClient: OkHttpClient,
        loggingInterceptor: Interceptor,
        eventLogger: EventLogger,
        logger: Logger,
    ) = GeoRepositoryImpl(
        GeoRemoteImpl(
            configuration,
            LazyApiService(GeoApiService::class.java, configuration.baseUrl, configuration.timeout, okHttpClient, listOf(loggingInterceptor)),
            eventLogger,
            GeoTimezoneMapper(logger),
        ),
    )
}
