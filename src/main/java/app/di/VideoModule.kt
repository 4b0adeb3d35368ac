/*
 * Wires the video playback stack for Dagger by binding interfaces to concrete types and building
 * the shared player objects. Many providers only return their parameter, so requesting an
 * interface yields whatever binding Dagger has for the concrete type. The singleton
 * PlayerController wraps a DefaultPlayerController that receives the player configuration, the DRM
 * source and three PlayerListener bindings, told apart by @Named keys. PlaybackStatusServiceImpl
 * is a singleton, so the PlaybackController and the playback-status listener are one object. The
 * player configuration starts the PPID lookup on the application scope, and its
 * publisherProvidedId lambda blocks until that lookup ends.
 */
package app.di

import javax.inject.Named
import app.account.AccountProvider
import app.show.ShowServiceKitPool
import auth3.ClaimsRefresher
import membership.UserMembershipStatus
import session.UserSessionStore
import events.AnalyticsListener
import analytics.adapter.PlayerEventsToAnalyticsPlayerEventsAdapter as PlayerEventsToAnalyticsAdapter
import android.content.Context
import androidx.work.WorkManager
import app.advertising.GetOttAdvertisingId
import app.advertising.GetVideoAdvertisementAdapter
import app.analytics15.PlayerEventMapper
import app.lifecycle2.AppStateTracker
import playback2.PlaybackStatusRepositoryImpl
import playback2.PlaybackStatusQueueSyncThresholdProvider
import playback2.PlaybackStatusQueueSyncThresholdProviderImpl
import app.playback.status.PlaybackStatusApi
import app.player.DrmInfoSource
import app.player.PlayerController
import app.player.TvPlayerController
import app.player.adapter.DefaultPlayerController
import app.player.adapter.DelegatingPlayerController
import app.ui.state.ScreenView
import app.updates.KeyedUpdateRegistry
import app.updates.UpdateNotifier
import app.updates.UpdateRegistry
import app.auth2.AuthStateBridge
import app.auth2.AuthUserTierProvider
import solrevio.AutomaticChainingController
import solrevio.AutomaticChainingControllerImpl
import solrevio.AutomaticChainingViewModel
import config.BuildConfigService
import com.syvetro.fx.logstash.player.models.PlayerEvent
import com.syvetro.fx.player.controller.models.PlayerConfiguration
import com.syvetro.fx.player.controller.models.PlayerDebugConfiguration
import com.syvetro.fx.player.controller.models.SeekSteps
import config.BuildConfiguration
import config.BuildConfigurationAlt
import connectivity.ConnectionStatusService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import device.DeviceInfo
import ui.easteregg.settings.EasterEggSetting
import ui.easteregg.settings.FormFactorChecks
import analytics.floodlight.FloodLightTracker
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livevideo.PlaybackConnectionPolicy
import livevideo.VideoLiveContentService
import logging.Logger
import logstash.LogstashService
import logstash2.CacheableLogstashPlayerEventsService
import logstash2.LogstashDatabaseProvider
import logstash.service.LogstashIntervalService
import logstash.sessions.UnfinishedMediaSessionRepository
import logstash.sessions.UnfinishedMediaSessionRepositoryImpl
import media.MediaInfoResolver
import media.datasource.HttpEngine
import mediaprovider.OttMediaContentProviderService
import mediaprovider.PlayerTrackSelector
import mediaprovider.ValidationMediaRemote
import playback.PlaybackStatusScheduler
import playbackstatus.PlaybackStatusServiceImpl
import playbackstatus2.PlaybackStatusRepository
import player.events.PlayerListener
import settings2.AppSettings
import tv.tou.android.datasources.cache.OttDatabase
import tv.tou.android.datasources.cache.playbackstatus.PlaybackStatusCacheImpl
import video.live.VideoLiveContentImpl
import video.player.MetadataHolder
import video.player.MetadataStore
import video.player.MetaMediaRemote
import video.player.MetaMediaRemoteDataSource
import video.player.MetaMediaRepository
import video.player.MetaMediaRepository2
import video.player.OttMediaInfo
import video.player.PlaybackController
import video.player.VideoPlayer as PlayerService
import video.player.VideoPlayerServiceImpl as PlayerServiceImpl
import video.player.ReadyCheck
import video.player.SuspendAction
import video.player.ValidationMediaDatasource
import video.player.ValidationMediaRepository
import video.player.ValidationMediaRepositoryImpl
import video.player.VideoEventListener
import video.player.VideoPlayer
import video.player.VideoPlayerServiceImpl
import video.player.VideoPlayerServiceRegistry
import video.player.VideoPlayerServiceRegistryImpl
import video.player.VideoPlayerTrackManager

@Suppress("unused", "FunctionName")
@Module
internal class VideoModule {
    @Provides
    fun provideMetaMediaRemote(metaMediaRemote: MetaMediaRemote): MetaMediaRemoteDataSource {
        return metaMediaRemote
    }

    @Provides
    fun provideMetaMediaRepository(
        metaMediaRepository: MetaMediaRepository2,
    ): MetaMediaRepository {
        return metaMediaRepository
    }

    /**
     * The named ShowVideoPlayer, the unqualified VideoPlayer and the PlayerServiceVideoPlayer
     * binding further down all resolve to VideoPlayerServiceImpl, because VideoPlayer and
     * PlayerService, and VideoPlayerServiceImpl and PlayerServiceImpl, are the same types imported
     * under two names.
     */
    @Provides
    @Named("ShowVideoPlayer")
    fun provideShowService(impl: VideoPlayerServiceImpl): VideoPlayer {
        return impl
    }

    @Provides
    fun provideService(config: MetadataStore): MetadataHolder {
        return config
    }

    @Provides
    @Named("PlayerServiceVideoPlayer")
    fun providePlayerService(
        service: PlayerServiceImpl,
    ): PlayerService {
        return service
    }

    @Provides
    fun provideVideoService(
        service: VideoPlayerServiceImpl,
    ): VideoPlayer {
        return service
    }

    /**
     * Taking a Provider rather than a VideoPlayer defers creating the player until the registry
     * asks for one; since the VideoPlayer binding is unscoped, each request can yield a new
     * VideoPlayerServiceImpl.
     */
    @Provides
    fun provideVideoPlayerServiceProvider(
        provider: Provider<VideoPlayer>,
    ): VideoPlayerServiceRegistry {
        return VideoPlayerServiceRegistryImpl(provider)
    }

    /**
     * The Ott Media Content provider service to be used for the [PlayerController]
     */
    @Provides
    fun provideMediaContentProviderService(
        service: OttMediaContentProviderService,
    ): DrmInfoSource<OttMediaInfo> {
        return service
    }

    @Provides
    fun provideTrackingService(
        impl: VideoLiveContentImpl,
    ): VideoLiveContentService {
        return impl
    }

    @Provides
    fun provideMediaRemote(
        impl: PlayerTrackSelector,
    ): VideoPlayerTrackManager {
        return impl
    }

    @Provides
    fun providePpidProvider(
        impl: GetVideoAdvertisementAdapter,
    ): MediaInfoResolver {
        return impl
    }

    @Provides
    fun providePlayerRepository(
        impl: ClaimsRefresher,
    ): SuspendAction {
        return impl
    }

    @Provides
    fun providePlaybackStatusCache(
        cache: PlaybackStatusCacheImpl,
    ): PlaybackStatusRepository {
        return cache
    }

    @Provides
    fun provideUnfinishedMediaSessionRepository(
        @ApplicationContext appContext: Context,
    ): UnfinishedMediaSessionRepository<PlayerEvent> {
        // Unscoped, so each injection builds a new LogstashDatabaseProvider and calls
        // createEventStore again. Only the singleton logstash listener's chain normally asks for
        // it once.
        return UnfinishedMediaSessionRepositoryImpl(
            LogstashDatabaseProvider(appContext).createEventStore()
        )
    }

    @Provides
    fun provideLogstashService(
        unfinishedMediaSessionRepository: UnfinishedMediaSessionRepository<PlayerEvent>,
        logstashIntervalService: LogstashIntervalService,
    ): LogstashService {
        // The interval service comes first and the unfinished-session repository second. The
        // constructor takes them positionally, so swapping them changes which role each plays.
        return CacheableLogstashPlayerEventsService(
            logstashIntervalService,
            unfinishedMediaSessionRepository,
        )
    }

    @Provides
    @Named("AnalyticsPlayerListener")
    fun provideAnalyticsService(
        analyticsListener: AnalyticsListener,
        logger: Logger,
        floodlightService: FloodLightTracker,
    ): PlayerListener {
        // The third constructor argument is passed as null. The result is unscoped, but it is
        // registered only once, in the singleton PlayerController under the analytics key.
        return PlayerEventsToAnalyticsAdapter(analyticsListener, logger, null, floodlightService)
    }

    @Provides
    fun provideVideoPlayerController(
        basePlayerController: PlayerController,
    ): TvPlayerController {
        // This is an unchecked downcast of the singleton PlayerController. It throws
        // ClassCastException at injection time unless both types providePlayerController can
        // return, DelegatingPlayerController and DefaultPlayerController, implement
        // TvPlayerController.
        return basePlayerController as TvPlayerController
    }

    @Provides
    @Singleton
    fun providePlaybackStatusNotifier(): KeyedUpdateRegistry {
        // @Singleton gives every consumer of KeyedUpdateRegistry one shared UpdateRegistry, so all
        // keyed updates go through the same instance.
        return UpdateRegistry()
    }

    @Provides
    fun provideBuildConfiguration(
        impl: EasterEggSetting,
    ): BuildConfiguration {
        return impl
    }

    @Provides
    fun provideBuildConfigurationAlt(
        impl: FormFactorChecks,
    ): BuildConfigurationAlt {
        return impl
    }

    @Provides
    fun providePlaybackStatusQueries(ottDatabase: OttDatabase) = ottDatabase.playbackStatusQueries

    @Provides
    fun providePlaybackStatusRepository(
        impl: PlaybackStatusQueueSyncThresholdProviderImpl,
    ): PlaybackStatusQueueSyncThresholdProvider {
        return impl
    }

    /**
     * The expression-bodied form is equivalent to the block-bodied providers. It exposes
     * PlaybackStatusRepositoryImpl as PlaybackStatusApi, which the singleton status service below
     * consumes.
     */
    @Provides
    fun providePlaybackStatusRepositoryAdapter(
        playbackStatusRepository: PlaybackStatusRepositoryImpl,
    ): PlaybackStatusApi = playbackStatusRepository

    @Provides
    fun providePlaybackStatusController(
        impl: PlaybackStatusServiceImpl,
    ): PlaybackController {
        return impl
    }

    /**
     * A singleton, so PlaybackController and the playback-status PlayerListener share one
     * PlaybackStatusServiceImpl, launching work on the shared application scope.
     */
    @Provides
    @Singleton
    fun providePlaybackStatusService(
        videoPlayerServiceProvider: VideoPlayerServiceRegistry,
        showServiceKitProvider: ShowServiceKitPool,
        playbackStatusRepository: PlaybackStatusApi,
        authenticationServiceProvider: AccountProvider,
        playbackStatusEventNotifier: UpdateNotifier,
        @ApplicationScope applicationScope: CoroutineScope,
    ): PlaybackStatusServiceImpl {
        // The registry argument is a new VideoPlayerServiceRegistryImpl, because that binding is
        // unscoped. The arguments are positional and must stay in the constructor's order.
        return PlaybackStatusServiceImpl(
            videoPlayerServiceProvider,
            showServiceKitProvider,
            playbackStatusRepository,
            authenticationServiceProvider,
            playbackStatusEventNotifier,
            applicationScope
        )
    }

    @Provides
    @Named("PlaybackStatusPlayerListener")
    fun providePlaybackStatusAnalytics(
        impl: PlaybackStatusServiceImpl,
    ): PlayerListener {
        // This returns the same singleton that backs PlaybackController, so player events reaching
        // this listener and PlaybackController calls act on shared state.
        return impl
    }

    @Provides
    fun provideTrackingRepository(impl: PlaybackConnectionPolicy): ReadyCheck {
        return impl
    }

    @Provides
    @Singleton
    @Named("LogstashPlayerListener")
    fun providePlayerEventMapper(
        videoPlayerServiceProvider: VideoPlayerServiceRegistry,
        historyRepository: ScreenView,
        logstashService: LogstashService,
        connectionStatusService: ConnectionStatusService,
        logger: Logger,
        appStateService: AppStateTracker,
        preferences: AppSettings,
    ): PlayerListener {
        // As a singleton, one PlayerEventMapper is created and registered with the
        // PlayerController under the logstash key. It receives its own
        // VideoPlayerServiceRegistryImpl, separate from the one given to the playback-status
        // service.
        return PlayerEventMapper(
            videoPlayerServiceProvider,
            historyRepository,
            logstashService,
            connectionStatusService,
            logger,
            appStateService,
            preferences
        )
    }

    @Provides
    fun authStateProvider(impl: AuthStateBridge): UserSessionStore {
        return impl
    }

    @Provides
    fun providePlaybackStatusScheduler(
        @ApplicationContext appContext: Context,
    ): PlaybackStatusScheduler {
        // The provider is unscoped, so each injection makes a new PlaybackStatusScheduler, but
        // getInstance hands each one the shared WorkManager for the application context.
        val workManager = WorkManager.getInstance(appContext)
        return PlaybackStatusScheduler(
            workManager
        )
    }

    @Provides
    @Singleton
    @MediaPlayerConfig
    fun providePlayerConfig(
        buildConfigurationService: BuildConfigService,
        @ApplicationScope appScope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        getUserPpid: GetOttAdvertisingId,
    ): PlayerConfiguration {
        // The PPID starts empty and is overwritten by the coroutine. A null lookup result also
        // becomes an empty string, so readers never see null.
        var ppid: String = ""
        // launch uses the default start mode and is already running when it returns. The lookup
        // therefore overlaps the building of the configuration, which is returned without waiting.
        val ppidJob = appScope.launch {
            ppid = getUserPpid.getOttAdvertisingId() ?: ""
        }
        ppidJob.start()
        // The debug configuration hard-codes its first three flags as false, false and true. The
        // last two are on only for non-release builds. The IMA language is "fr" when isFrench()
        // holds and "en" otherwise, and both SeekSteps values are 15000.
        return PlayerConfiguration(
            userAgent = buildConfigurationService.userAgent,
            httpEngine = HttpEngine.CRONET,
            debugConfiguration = PlayerDebugConfiguration(
                { false },
                { false },
                { true },
                { !buildConfigurationService.isReleaseBuild() },
                { !buildConfigurationService.isReleaseBuild() }
            ),
            imaLanguageCode = if (buildConfigurationService.isFrench()) "fr" else "en",
            seekSteps = SeekSteps(15000L, 15000L),
            publisherProvidedId = {
                // Waits for the ppid lookup to finish before reading the value
                runBlocking(dispatcher) {
                    // On the first read, join suspends the blocking dispatcher call until the
                    // lookup finishes, which blocks the calling thread. Once the job is complete,
                    // later reads return at once. Completion through cancellation also ends join,
                    // leaving ppid empty. Each call re-reads the variable after join.
                    ppidJob.join()
                }

                ppid
            }
        )
    }

    /**
     * Builds the default controller and attaches the three listeners. The public provider below
     * then decides whether to wrap the result.
     */
    private fun createPlayerController(
        appContext: Context,
        playerConfig: PlayerConfiguration,
        contentProviderService: DrmInfoSource<OttMediaInfo>,
        analyticsPlayerService: PlayerListener,
        logstashAnalyticsService: PlayerListener,
        playbackStatusService: PlayerListener,
    ): DefaultPlayerController<OttMediaInfo> {
        val controller = DefaultPlayerController(
            appContext,
            playerConfig,
            contentProviderService,
        )

        // Each listener goes into the controller's media registry under its own fixed string key,
        // in the order analytics, logstash, playback status.
        controller.mediaRegistry.addEventListener(
            "VideoModule_analytics",
            analyticsPlayerService
        )

        controller.mediaRegistry.addEventListener(
            "VideoModule_logstash",
            logstashAnalyticsService
        )

        controller.mediaRegistry.addEventListener(
            "VideoModule_playback_status",
            playbackStatusService
        )

        return controller
    }

    @Provides
    @Singleton
    fun providePlayerController(
        @ApplicationContext appContext: Context,
        @MediaPlayerConfig playerConfig: PlayerConfiguration,
        contentProviderService: DrmInfoSource<OttMediaInfo>,
        @Named("AnalyticsPlayerListener") analyticsPlayerService: PlayerListener,
        @Named("LogstashPlayerListener") logstashAnalyticsService: PlayerListener,
        @Named("PlaybackStatusPlayerListener") playbackStatusService: PlayerListener,
    ): PlayerController {
        val controller = createPlayerController(
            appContext,
            playerConfig,
            contentProviderService,
            analyticsPlayerService,
            logstashAnalyticsService,
            playbackStatusService,
        )

        // DeviceInfo decides the wrapper. On Android devices the default controller is wrapped in
        // DelegatingPlayerController, and otherwise it is returned as is. Because of @Singleton
        // the choice is made once and every PlayerController consumer shares it.
        if (DeviceInfo.instance.isAndroid()) {
            return DelegatingPlayerController(controller)
        }

        return controller
    }

    @Provides
    @Singleton
    fun provideSubscriptionService(
        provider: Provider<AutomaticChainingViewModel>,
    ): AutomaticChainingController {
        // The singleton controller keeps only the Provider and never a view model instance. Each
        // get() on that Provider can resolve AutomaticChainingViewModel anew, according to that
        // type's own scope.
        return AutomaticChainingControllerImpl(provider)
    }

    @Provides
    fun provideValidationMediaRemote(validationMediaRemote: ValidationMediaRemote): ValidationMediaDatasource {
        // The validation data source resolves to ValidationMediaRemote, and the repository on the
        // next provider resolves to ValidationMediaRepositoryImpl. Both are unscoped.
        return validationMediaRemote
    }

    @Provides
    fun provideValidationMediaRepository(validationMediaRepository: ValidationMediaRepositoryImpl): ValidationMediaRepository {
        return validationMediaRepository
    }

    @Provides
    fun provideAccountProvider(impl: AuthUserTierProvider): UserMembershipStatus {
        // UserMembershipStatus resolves to AuthUserTierProvider. Like the other plain interface
        // bindings in this class, it adds no logic and no scope.
        return impl
    }

}
