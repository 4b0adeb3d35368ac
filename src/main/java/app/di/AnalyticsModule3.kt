/*
 * Builds the analytics object graph: configuration values, HTTP API builders, interface bindings,
 * analytics trackers and media trackers, with @Named qualifiers separating the two MediaTracker
 * sources. Most choices branch on DeviceInfo.instance. Where a Gem build is checked, it is tested
 * first, then the legacy case where isLegacyTracking is true, then everything else. Tracking
 * configuration flows from TrackingConfigurationProvider into the Adobe data-insertion, ComScore,
 * page-context and Firebase media-tracker setups. The AnalyticsTracker type built by
 * provideAnalyticsService is the type that provideAnalyticsTracker takes as firebaseService, and
 * that method's tracker is combined with the ComScore tracker in MediaTrackersWrapper.
 */
package app.di

import javax.inject.Named
import javax.inject.Provider
import dagger.Lazy
import android.content.Context
import android.os.Build
import analytics.AnalyticsAppConfiguration
import analytics.AnalyticsDeviceConfiguration
import analytics.MediaDataLayer
import analytics.adobe.AdobeDataInsertionService
import analytics.adobe.AdobeDataInsertionServiceImpl
import analytics.comscore.AppComscoreTracker
import analytics.comscore.ContentMetadataMapper
import analytics.config.ComScoreMediaTrackerConfig
import analytics.datalayer.DataLayerBridge
import analytics.listeners.MediaTracker
import analytics.logstash.MediaAnalyticsTrackingService
import analytics.media.NoOpMediaTracker
import analytics.remote.AdobeDataInsertionApi
import analytics.remote.AdobeDataInsertionRemoteImpl
import analytics.repository.ProgramMetadataSource
import analytics2.IdentifiedUserProvider
import app.account.AuthSession
import app.advertising2.AdvertisingIdSource
import app.analytics.AnalyticsGeoService
import app.analytics.PlatformInfo
import app.analytics.UserInfo
import app.analytics.UserInfoProvider
import app.analytics.media.OttMediaMetadataProviderImpl
import app.analytics12.MediaTrackersWrapper
import app.analytics2.AnalyticsLifecycleObserver
import app.analytics3.AnalyticsServiceLightImpl
import app.analytics3.MediaAnalyticsTracker
import app.analytics4.AnalyticsSender
import app.analytics8.AnalyticsTracker
import app.authentication.AuthenticatedUserProvider
import app.firebase.tracking.FirebaseMediaTracker
import app.instance.AppInstanceProvider
import app.network.LazyApiService
import app.range.TimeRange
import app.ui2.DeviceTypeProvider
import apibuilder.ApiServiceBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.syvetro.fx.logstash.models.DeviceType
import com.syvetro.fx.player.analytics.models.AnalyticsPageContext
import kotlinx.coroutines.CoroutineDispatcher
import device.DeviceInfo
import analytics.firebase.FirebaseEventLogger
import time.TimeRangeImpl
import tracking.config.TrackingConfigurationProvider
import tv.tou.android.analytics.firebase.AnalyticsAppLifecycleObserverImpl
import adobe.AdobeConfiguration
import app.environment.FixedAddresses
import adobe.AdobeDataInsertionRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import datainsertion.AdobeDataInsertionRemote
import datainsertion.AdobeDataInsertionRepositoryImpl
import events.AnalyticsListener
import analytics3.Trigger
import identity.IdentifiedUserService
import logging.Logger
import app.analytics.api.MediaAnalyticsService
import analytics.metadata.MediaMetadataProvider

internal class AnalyticsModule3 {

    /**
     * Legacy mode is simply the isAndroid flag. Because provideAnalyticsService and
     * provideAnalyticsTracker test isGemApp first, a Gem build never takes their legacy branch
     * even when isAndroid is true.
     */
    private fun isLegacyTracking(): Boolean = DeviceInfo.instance.isAndroid

    fun provideAdobeConfiguration(
        config: TrackingConfigurationProvider,
        timeout: Long
    ): AdobeConfiguration =
        object : AdobeConfiguration {
            // Report suite and base URL are getters, so each read goes back to
            // config.trackingConfiguration and picks up whatever it holds at that moment, with the
            // base URL passed through FixedAddresses.resolve each time. The timeout is fixed when
            // the object is created.
            override val adobeReportSuite: String
                get() = config.trackingConfiguration.adobeReportSuite

            override val adobeDataInsertionBaseUrl: String
                get() = FixedAddresses.resolve(config.trackingConfiguration.adobeDataInsertionBaseUrl, "")

            override val timeout: Long
                get() = timeout
        }

    fun provideAdobeDataInsertionApi(
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("UserAgentInterceptor") userAgentInterceptor: Interceptor,
        adobeDataInsertionApiConfiguration: AdobeConfiguration
    ): ApiServiceBuilder<AdobeDataInsertionApi> {
        // The base URL and timeout are read from the configuration once, at this call, so later
        // changes to the tracking configuration do not reach this builder. The interceptors are
        // listed logging first, then user agent.
        return LazyApiService(
            AdobeDataInsertionApi::class.java,
            adobeDataInsertionApiConfiguration.adobeDataInsertionBaseUrl,
            adobeDataInsertionApiConfiguration.timeout,
            okHttpClient,
            listOf(httpLoggingInterceptor, userAgentInterceptor)
        )
    }

    /**
     * This and the bind functions below only return their argument typed as an interface, so
     * consumers depend on the interface and the implementation class can be swapped here alone.
     */
    fun bindAdobeService(impl: AdobeDataInsertionRemoteImpl): AdobeDataInsertionRemote = impl

    fun bindAdobeInsertion(impl: AdobeDataInsertionRepositoryImpl): AdobeDataInsertionRepository = impl

    fun bindAdobeDataInsertionService(impl: AdobeDataInsertionServiceImpl): AdobeDataInsertionService = impl

    /**
     * This and bindMediaEventSource expose the same MediaAnalyticsTrackingService type, once as
     * AnalyticsListener and once as Trigger.
     */
    fun bindMediaEventService(service: MediaAnalyticsTrackingService): AnalyticsListener = service

    /**
     * Returns fixed name, version name and version code literals typed as UserInfo. They are not
     * read from the package at run time, so they change only when edited here.
     */
    fun provideAppConfiguration(): UserInfo = AnalyticsAppConfiguration(
        appName = "Tou.TV",
        versionName = "11.24.1.530",
        versionCode = 220000531
    )

    /**
     * The when has no else branch, so it must cover every DeviceType value or it will not compile.
     * For example, a tablet yields "Tablet" together with the Build manufacturer, model and build
     * ID strings.
     */
    fun provideDeviceConfiguration(
        deviceConfigurationService: DeviceTypeProvider,
    ): PlatformInfo =
        AnalyticsDeviceConfiguration(
            when (deviceConfigurationService.deviceType) {
                DeviceType.TV -> "TV"
                DeviceType.TABLET -> "Tablet"
                DeviceType.PHONE -> "Mobile"
            },
            Build.MANUFACTURER,
            Build.MODEL,
            Build.ID
        )

    /**
     * Wraps the two named trackers, with the Firebase tracker first and the ComScore tracker
     * second.
     */
    fun provideCompositeMediaTracker(
        @Named("FirebaseMediaTracker") firebaseMediaTracker: MediaTracker,
        @Named("ComScoreMediaTracker") comScoreMediaTracker: MediaTracker,
    ): MediaTracker {
        return MediaTrackersWrapper(
            listOf(
                firebaseMediaTracker,
                comScoreMediaTracker
            )
        )
    }

    /**
     * The player ID is read once from trackingPlayerName when the context is built, not on each
     * use.
     */
    fun provideAnalyticsPageContext(
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider,
    ): AnalyticsPageContext =
        AnalyticsPageContext(
            playerId = applicationTrackingConfigurationProvider.trackingConfiguration.trackingPlayerName
        )

    @Named("ComScoreMediaTracker")
    fun createMediaTracker(
        appContext: Context,
        config: ComScoreMediaTrackerConfig,
        loggerService: Logger
    ): MediaTracker {
        // Only Gem builds get AppComscoreTracker. Every other build gets ContentMetadataMapper, and
        // both receive the same config and logger.
        return if (DeviceInfo.instance.isGemApp()) {
            AppComscoreTracker(appContext, config, loggerService)
        } else {
            ContentMetadataMapper(appContext, config, loggerService)
        }
    }

    /**
     * The auto-update mode is the only field chosen by device: isLegacyTracking true gives 20500,
     * otherwise 20501. This check does not test isGemApp first. App name, publisher ID and the C3
     * and C4 classifications are copied from the tracking configuration as it is at this call.
     */
    fun provideComScoreConfiguration(
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider
    ): ComScoreMediaTrackerConfig {
        val trackingConfig = applicationTrackingConfigurationProvider.trackingConfiguration

        val usagePropertiesAutoUpdateMode = when {
            isLegacyTracking() -> 20500
            else -> 20501
        }

        return ComScoreMediaTrackerConfig(
            appName = trackingConfig.comScoreAppName,
            publisherId = trackingConfig.comScorePublisherId,
            usagePropertiesAutoUpdateMode = usagePropertiesAutoUpdateMode,
            dictionaryClassificationC3 = trackingConfig.comScoreDictionaryClassificationC3,
            dictionaryClassificationC4 = trackingConfig.comScoreDictionaryClassificationC4
        )
    }

    fun bindLifecycleObserver(impl: AnalyticsAppLifecycleObserverImpl): AnalyticsLifecycleObserver =
        impl

    /**
     * Branches are tested top down, so a Gem build gets the no-argument
     * app.analytics2.AnalyticsTracker and uses none of the parameters, even on Android. Legacy
     * builds get AnalyticsServiceLightImpl. All other builds log through FirebaseEventLogger over
     * the FirebaseAnalytics instance for the application context.
     */
    fun provideAnalyticsService(
        appContext: Context,
        loggerService: Logger,
        appConfigurationService: UserInfo,
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider,
        trackingConfigurationProvider: TrackingConfigurationProvider,
        deviceConfigurationService: PlatformInfo,
        mediaAnalyticsRepository: Provider<ProgramMetadataSource>,
        getUser: Provider<AuthenticatedUserProvider>,
        analyticsGeoService: Provider<AnalyticsGeoService>,
        appInstanceIdRepository: AppInstanceProvider,
        adobeDataInsertionService: AdobeDataInsertionService,
        dispatcher: CoroutineDispatcher,
        authenticationStateService: AuthSession,
        lotameService: AnalyticsSender,
        advertisingIdService: AdvertisingIdSource
    ): AnalyticsTracker =
        when {
            DeviceInfo.instance.isGemApp() -> {
                app.analytics2.AnalyticsTracker()
            }

            isLegacyTracking() -> {
                // The repository, user and geo dependencies are passed as Provider wrappers rather
                // than resolved instances, so those objects are obtained only when the light
                // implementation asks for them.
                AnalyticsServiceLightImpl(
                    context = appContext,
                    logger = loggerService,
                    dispatcher = dispatcher,
                    appConfigurationService = appConfigurationService,
                    deviceConfigurationService = deviceConfigurationService,
                    mediaAnalyticsRepository = mediaAnalyticsRepository,
                    getUser = getUser,
                    analyticsGeoService = analyticsGeoService,
                    adobeDataInsertionService = adobeDataInsertionService,
                    authenticationStateService = authenticationStateService,
                    lotameService = lotameService,
                    advertisingIdService = advertisingIdService
                )
            }

            else -> FirebaseEventLogger(FirebaseAnalytics.getInstance(appContext))
        }

    /**
     * This is the tracker behind the "FirebaseMediaTracker" qualifier. It uses the same branch
     * order as provideAnalyticsService: Gem gets NoOpMediaTracker, legacy wraps the injected
     * service in MediaAnalyticsTracker, and other builds get FirebaseMediaTracker.
     */
    @Named("FirebaseMediaTracker")
    fun provideAnalyticsTracker(
        applicationTrackingConfigurationProvider: TrackingConfigurationProvider,
        firebaseService: AnalyticsTracker,
        mediaEventService: MediaAnalyticsService,
        loggerService: Logger
    ): MediaTracker {
        val trackingConfig = applicationTrackingConfigurationProvider.trackingConfiguration
        return when {
            DeviceInfo.instance.isGemApp() -> NoOpMediaTracker()
            isLegacyTracking() -> MediaAnalyticsTracker(firebaseService)
            else -> FirebaseMediaTracker(
                playerName = trackingConfig.trackingPlayerName,
                userProperties = trackingConfig.firebaseProperties.toMutableMap(),
                firebaseService = firebaseService,
                mediaEventService = mediaEventService,
                logger = loggerService
            )
        }
    }

    fun bindUserIdentityService(service: IdentifiedUserProvider): IdentifiedUserService = service

    fun bindMediaEventSource(service: MediaAnalyticsTrackingService): Trigger = service

    /**
     * Work is subscribed on the RxJava io scheduler and observed on the Android main thread
     * scheduler, both fixed here rather than injected.
     */
    fun provideMediaEventService(
        mediaMetadataProvider: MediaMetadataProvider,
        mediaTracker: MediaTracker,
        timeService: TimeRange,
        loggerService: Logger,
        identifiedUserService: IdentifiedUserService
    ): MediaAnalyticsTrackingService = MediaAnalyticsTrackingService(
        mediaMetadataProvider = mediaMetadataProvider,
        mediaTracker = mediaTracker,
        timeService = timeService,
        subscriberScheduler = Schedulers.io(),
        observerScheduler = AndroidSchedulers.mainThread(),
        logger = loggerService,
        identifiedUserService = identifiedUserService
    )

    /**
     * A new MediaDataLayer is created on each call, sharing only the logger.
     */
    fun provideMediaLogger(loggerService: Logger): DataLayerBridge =
        MediaDataLayer(logger = loggerService)

    /**
     * Combines the logger, program metadata source and user info provider into
     * OttMediaMetadataProviderImpl, which is returned typed as MediaMetadataProvider, the type
     * provideMediaEventService takes.
     */
    fun provideMediaMetadataProvider(
        logger: Logger,
        mediaAnalyticRepository: ProgramMetadataSource,
        analyticsUserService: UserInfoProvider
    ): MediaMetadataProvider =
        OttMediaMetadataProviderImpl(logger, mediaAnalyticRepository, analyticsUserService)

    /**
     * Creates a fresh TimeRangeImpl on every call, so any sharing depends on how the caller scopes
     * it.
     */
    fun provideTimeService(): TimeRange = TimeRangeImpl()

    /**
     * Builds the same kind of MediaTrackersWrapper as provideCompositeMediaTracker, from the same
     * two named trackers in the same order.
     */
    fun provideAllMediaTrackers(
        @Named("FirebaseMediaTracker") firebaseMediaTracker: MediaTracker,
        @Named("ComScoreMediaTracker") comScoreMediaTracker: MediaTracker,
    ): MediaTracker =
        MediaTrackersWrapper(
            listOf(
                firebaseMediaTracker,
                comScoreMediaTracker
            )
        )

    companion object
}
