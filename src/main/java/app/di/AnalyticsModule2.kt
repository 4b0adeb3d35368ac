/*
 * Wires the analytics network stack: the interceptor from provideUserAgentInterceptor goes into
 * the client named MetrikOkHttpClient, and that client backs the Retrofit services behind the
 * media-event and tracking APIs. Each provider method reads the tracking settings from
 * TrackingConfigurationProvider when it runs and copies them into the configuration objects. Those
 * configurations, the APIs, an AnalyticIdsService over shared preferences and a logger are
 * combined into the media analytics service and the AnalyticsTracker. When DeviceInfo.isGemApp()
 * is true, tracking goes to ReportSuiteChecker instead of a Retrofit API.
 */
package app.di

import javax.inject.Named
import android.content.Context
import android.os.Build
import app.analytics.api.ReportApi
import app.analytics.api.SessionEventApi
import app.analytics.visitor.AnalyticIdsService
import app.analytics.api.MediaEventApi
import tracking.TrackingApi
import app.analytics.api.MediaAnalyticsService
import analytics.trackers.NavigationTracker
import logging.Logger
import converter.JsonConverterFactory
import app.environment.FixedAddresses
import app.okhttp.buildClient
import app.interceptor.HeadersInterceptor
import app.prefs2.SharedPrefsStore
import analytics.datalayer.DataLayerBridge
import analytics.listeners.NavigationListener
import analytics3.AnalyticsTracker
import analytics7.ReportSuiteChecker
import adobe.services.AdobeMediaCollectionApiService
import adobe.services.AdobeMediaEventService
import adobe.services.AdobeTrackingDataInsertionService
import adobe.services.AdobeTrackingService
import com.syvetro.fx.api.adobe.models.AdobeMediaEventServiceConfiguration
import com.syvetro.fx.api.adobe.models.AdobeTrackingServiceConfiguration
import device.DeviceInfo
import network.retrofit.RetrofitService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import tracking.config.TrackingConfigurationProvider
import tv.tou.android.interactors.environment.models.ApplicationTrackingConfiguration

internal class AnalyticsModule2 {
    /**
     * Returns the METRiK user agent, which contains the app version.
     */
    fun getAppVersionUserAgent() = "Tou.TV 11.24.1.530 (220000531)"

    /**
     * Returns a browser-style user agent built from the device's build information.
     */
    fun getBrowserUserAgent() =
        "Mozilla/5.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

    /**
     * Builds the Retrofit interface SessionEventApi, not MediaEventApi, and wraps its generated
     * service in AdobeMediaCollectionApiService, which is what callers receive. The base URL is
     * the configured media collection URL passed with "heartbeat/" to FixedAddresses.resolve.
     * Requests go through the MetrikOkHttpClient client, so they pass through the User-Agent
     * interceptor added in provideOkHttpClient.
     */
    fun provideMediaEventApi(
        @Named("MetrikOkHttpClient") okHttpClient: OkHttpClient,
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider
    ): MediaEventApi =
        AdobeMediaCollectionApiService(
            RetrofitService(
                SessionEventApi::class.java,
                FixedAddresses.resolve(applicationTrackingConfigurationProvider.trackingConfiguration.trackingMediaCollectionBaseUrl, "heartbeat/"),
                okHttpClient,
                listOf(JsonConverterFactory.create())
            ).service
        )

    /**
     * Reads the tracking configuration once and copies five of its values, then appends the given
     * adobeAppId and the fixed "ttvideo". The arguments are positional, so their order must match
     * the AdobeMediaEventServiceConfiguration constructor.
     */
    fun provideAdobeMediaEventConfiguration(
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider,
        adobeAppId: String,
    ): AdobeMediaEventServiceConfiguration {
        val configuration: ApplicationTrackingConfiguration =
            applicationTrackingConfigurationProvider.trackingConfiguration
        return AdobeMediaEventServiceConfiguration(
            configuration.adobeMediaEventTrackingServer,
            configuration.adobeReportSuite,
            configuration.adobeMediaEventServiceSSLEnabled,
            configuration.adobeMarketingCloudOrgId,
            configuration.trackingPlayerName,
            adobeAppId,
            "ttvideo",
        )
    }

    /**
     * When DeviceInfo.isGemApp() is true, ReportSuiteChecker is built with no arguments, so
     * okHttpClient and the configuration go unused in that branch. Otherwise the data collection
     * base URL is used as it is, without the FixedAddresses.resolve step applied to media events.
     */
    fun provideAdobeTrackingApi(
        @Named("MetrikOkHttpClient") okHttpClient: OkHttpClient,
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider
    ): TrackingApi =
        if (DeviceInfo.isGemApp()) {
            ReportSuiteChecker()
        } else {
            AdobeTrackingDataInsertionService(
                RetrofitService(
                    ReportApi::class.java,
                    applicationTrackingConfigurationProvider.trackingConfiguration.trackingDataCollectionBaseURL,
                    okHttpClient,
                    listOf(JsonConverterFactory.create())
                ).service
            )
        }

    /**
     * Only adobeReportSuite and adobeMarketingCloudOrgId are passed, in that order; unlike the
     * media configuration, no app id or player name is passed.
     */
    fun provideAdobeTrackingConfiguration(applicationTrackingConfigurationProvider: TrackingConfigurationProvider): AdobeTrackingServiceConfiguration {
        val configuration: ApplicationTrackingConfiguration =
            applicationTrackingConfigurationProvider.trackingConfiguration
        return AdobeTrackingServiceConfiguration(
            configuration.adobeReportSuite,
            configuration.adobeMarketingCloudOrgId
        )
    }

    fun provideAnalyticIdsService(
        context: Context,
        loggerService: Logger
    ): AnalyticIdsService =
        AnalyticIdsService(
            SharedPrefsStore(
                context,
                "AppSharedPreferenceStorageName"
            ),
            loggerService
        )

    /**
     * Combines the media configuration and MediaEventApi built above with the ids service, data
     * layer and logger.
     */
    fun provideMediaAnalytics(
        configuration: AdobeMediaEventServiceConfiguration,
        apiService: MediaEventApi,
        analyticIdsService: AnalyticIdsService,
        mediaDataLayer: DataLayerBridge,
        loggerService: Logger,
    ): MediaAnalyticsService {
        return AdobeMediaEventService(
            configuration,
            apiService,
            analyticIdsService,
            mediaDataLayer,
            loggerService
        )
    }

    /**
     * Exposes the injected NavigationTracker under its NavigationListener type without wrapping
     * it.
     */
    fun provideNavigationTracker(navigationTracker: NavigationTracker): NavigationListener {
        return navigationTracker
    }

    /**
     * Shared by both analytics APIs above: a new OkHttpClient.Builder gets the named User-Agent
     * interceptor before the buildClient extension finishes it.
     */
    @Named("MetrikOkHttpClient")
    fun provideOkHttpClient(@Named("UserAgentInterceptorMetrik") userAgentInterceptorMetrik: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptorMetrik)
            .buildClient()

    fun provideAdobeTrackingAnalytics(
        configuration: AdobeTrackingServiceConfiguration,
        apiService: TrackingApi,
        analyticIdsService: AnalyticIdsService,
        loggerService: Logger
    ): AnalyticsTracker {
        return AdobeTrackingService(
            configuration,
            apiService,
            analyticIdsService,
            loggerService,
        )
    }

    /**
     * Supplies the interceptor that provideOkHttpClient takes under the same name; the header
     * value is whatever String is injected as userAgentMetrik.
     */
    @Named("UserAgentInterceptorMetrik")
    fun provideUserAgentInterceptor(userAgentMetrik: String): Interceptor {
        return HeadersInterceptor("User-Agent", userAgentMetrik)
    }
}
