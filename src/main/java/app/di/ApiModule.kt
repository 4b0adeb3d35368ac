/*
 * Builds the network layer for the OTT content service and binds it into the singleton graph.
 * BuildConfigService.isMockEnabled() is read in four places: it sets the HTTP log level, picks the
 * mock switch repository, and decides whether each of the two OttApi builders gets a
 * MockInterceptor. Both OttApi builders take the injected OkHttpClient, the logging interceptor
 * and the default-query-parameters interceptor, and only the authenticated one adds the
 * authentication and refresh-token interceptors. OttRemote then receives both builders, the DTO
 * converters and the ads device info provider, and is exposed as ContentApi, while
 * OttPostmanRemote is exposed as MockDataSource.
 */
package app.di

import android.content.Context
import apibuilder.ApiServiceBuilder
import ads3.AdsDeviceInfoProvider
import app.api2.MockDataSource
import app.api2.ContentApi
import config.BuildConfigService
import catchup.CatchUp
import app.content.Show
import app.converters.Converter
import dispatchers.CoroutineDispatchers
import app.lifecycle2.ActivityProvider
import app.mock.MockModelSource
import app.mock2.MockSwitchManager
import app.mock4.EasterEggMockSwitchRepository
import app.mock4.NoOpMockSwitchRepository
import app.network.interceptors.CacheControlInterceptor
import app.network.interceptors.MockInterceptor
import app.preferences.PreferenceDataStoreService
import app.profile2.SubscriptionPromotedProduct
import app.profile2.UserProfile
import browse.menu.BrowseMenu
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import device.DeviceInfo
import device.DeviceUtils
import device.ScreenMetrics
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import lineup.IxmeTro
import lineup.Section
import logging.EventLogger
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import remote.api.MockApi
import remote.api.OttApi
import show.text.Countable
import token.TokenInfo
import ott.remote2.OttPostmanApiRemoteBuilder
import ott.remote2.OttPostmanRemote
import ott.remote2.OttRemote
import ott.remote2.OttRemoteBuilder
import tv.tou.android.datasources.remote.mock.models.MockDto
import tv.tou.android.datasources.remote.ott.models.AdDto
import tv.tou.android.datasources.remote.ott.models.CatchUpDto
import tv.tou.android.datasources.remote.ott.models.CollectionDto
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.LiveDto
import tv.tou.android.datasources.remote.ott.models.LiveEventDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import tv.tou.android.datasources.remote.ott.models.MenuDto
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto
import tv.tou.android.datasources.remote.ott.models.ProfileAccountDto
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto
import tv.tou.android.datasources.remote.ott.models.SectionDto
import tv.tou.android.datasources.remote.ott.models.ShowDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromotedProductDto
import tv.tou.android.datasources.remote.ott.models.UserProfileDto
import tv.tou.android.domain.mock.models.Mock
import ui.subscription.log.SubscriptionLogger
import app.resources2.ResourceProvider
import app.content.model.MediaSelection

/**
 * Hilt module in the singleton component that wires the OTT remote stack: interceptors, the mock
 * switch, the public and authenticated service builders and the ContentApi facade.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ApiModule {

    /**
     * Unscoped binding. Device info is read on each adsDeviceInfo read rather than at
     * injection, so it follows whichever activity is on top at that moment.
     */
    @Provides
    fun createAdsDeviceInfoProvider(
        @ApplicationContext appContext: Context,
        buildConfigurationService: BuildConfigService,
        topActivityService: ActivityProvider,
    ): AdsDeviceInfoProvider {
        // Each read of adsDeviceInfo builds a fresh AdsDeviceInfo, so nothing is cached between
        // reads; only appContext and the two services are captured by the object.
        return object : AdsDeviceInfoProvider {
            override val adsDeviceInfo: app.ads2.AdsDeviceInfo get() {
                // May be null; the ?.let below then skips DeviceUtils entirely and the zero-sized
                // fallback is used.
                val topActivity = topActivityService.currentActivity
                // With no current activity the metrics fall back to 0 by 0, so screenWidth and
                // screenHeight are both reported as zero.
                val screenMetrics = topActivity
                    ?.let { DeviceUtils.currentDeviceConfig(it).device.screenMetrics } ?: ScreenMetrics(width = 0, height = 0)
                // The top activity is looked up again here, as it may have changed meanwhile.
                val maxAdsWidth = (topActivityService.currentActivity as? Countable)?.size() ?: screenMetrics.width
                // Only a French build yields "fr"; every other configuration reports "en".
                val language = if (buildConfigurationService.isFrench()) {
                    "fr"
                } else {
                    "en"
                }
                // maxAdsWidth is the Countable size when the top activity implements Countable,
                // else the screen width. For example, a 1080-wide screen with a plain activity
                // gives 1080 for both playerWidth and screenWidth.
                return app.ads2.AdsDeviceInfo(
                    userAgent = buildConfigurationService.getUserAgent(),
                    device = DeviceInfo.getPlatformName(appContext),
                    playerWidth = maxAdsWidth,
                    screenWidth = screenMetrics.width,
                    screenHeight = screenMetrics.height,
                    osName = "android",
                    osVersion = android.os.Build.VERSION.RELEASE,
                    model = android.os.Build.MODEL,
                    make = android.os.Build.MANUFACTURER,
                    language = language,
                )
            }
        }
    }

    @Named("NoOpInterceptor")
    @Provides
    @Singleton
    fun provideNoOpInterceptor(): Interceptor {
        return CacheControlInterceptor()
    }

    @Named("LoggingInterceptor")
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(
        buildConfigurationService: BuildConfigService,
    ): Interceptor {
        // Logs full request and response bodies only in mock-enabled builds; otherwise the level
        // is NONE, so the interceptor is still handed to each builder here but writes nothing.
        return HttpLoggingInterceptor().apply {
            setLevel(
                if (buildConfigurationService.isMockEnabled()) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                },
            )
        }
    }

    /**
     * Picks the implementation behind MockCallRecorder once, at first injection:
     * EasterEggMockSwitchRepository, given the preference data store, the coroutine scope and the
     * mock model source, when mocks are enabled, else NoOpMockSwitchRepository. Being a singleton,
     * both the choice and the instance are shared by every builder below that wraps it in a
     * MockSwitchManager.
     */
    @Provides
    @Singleton
    fun provideMockSwitch(
        buildConfigurationService: BuildConfigService,
        preferenceDataStore: PreferenceDataStoreService,
        coroutineScope: CoroutineScope,
        mockRepository: MockModelSource,
    ): mock.MockCallRecorder {
        return if (buildConfigurationService.isMockEnabled()) {
            EasterEggMockSwitchRepository(
                dataStoreService = preferenceDataStore,
                coroutineScope = coroutineScope,
                mockRepository = mockRepository,
            )
        } else {
            NoOpMockSwitchRepository()
        }
    }

    /**
     * Builder for OttApi calls that carry authentication. TokenInfo, the OkHttpClient and the
     * logging and default-query-parameter interceptors go in as named arguments, while the extra
     * interceptors go through the vararg.
     */
    @Named("AuthenticatedApiServiceBuilder")
    @Provides
    @Singleton
    fun provideAuthenticatedApiServiceBuilder(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        @Named("AuthenticationInterceptor") authenticationInterceptor: Interceptor,
        @Named("RefreshTokenInterceptor") refreshTokenInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: mock.MockCallRecorder,
    ): ApiServiceBuilder<OttApi> {
        // In mock builds the array order is mock, authentication, refresh-token, so
        // MockInterceptor comes first; without mocks just the two auth interceptors are passed, in
        // the same relative order.
        val interceptors: Array<Interceptor> = if (buildConfigurationService.isMockEnabled()) {
            // A new MockSwitchManager is made for each builder, but each wraps the same singleton
            // MockCallRecorder, so both OttApi builders read one recorder.
            val mockSwitchManager = MockSwitchManager(
                ottSwitchRepository = mockSwitch,
            )
            arrayOf(
                MockInterceptor(mockSwitchManager),
                authenticationInterceptor,
                refreshTokenInterceptor,
            )
        } else {
            arrayOf(
                authenticationInterceptor,
                refreshTokenInterceptor,
            )
        }

        // The spread operator passes the array's elements as the vararg; in a non-mock build that
        // is two interceptors, in a mock build three.
        return OttRemoteBuilder(
            configuration = configuration,
            okHttpClient = okHttpClient,
            httpLoggingInterceptor = httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor = ottDefaultQueryParametersInterceptor,
            additionalInterceptors = *interceptors,
        )
    }

    /**
     * Builder for OttApi calls made without the authentication and refresh-token interceptors;
     * apart from that it takes the same inputs as the authenticated builder.
     */
    @Named("DefaultApiServiceBuilder")
    @Provides
    @Singleton
    fun provideDefaultApiServiceBuilder(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: mock.MockCallRecorder,
    ): ApiServiceBuilder<OttApi> {
        // Typed as Array<MockInterceptor> because the only possible extra is the mock interceptor;
        // with mocks disabled, emptyArray() supplies zero additional interceptors, so nothing
        // beyond the named arguments reaches the builder.
        val interceptors: Array<MockInterceptor> = if (buildConfigurationService.isMockEnabled()) {
            val mockSwitchManager = MockSwitchManager(
                ottSwitchRepository = mockSwitch,
            )
            arrayOf(
                MockInterceptor(mockSwitchManager),
            )
        } else {
            emptyArray()
        }
        return OttRemoteBuilder(
            configuration = configuration,
            okHttpClient = okHttpClient,
            httpLoggingInterceptor = httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor = ottDefaultQueryParametersInterceptor,
            additionalInterceptors = *interceptors,
        )
    }

    /**
     * Builds the MockApi service through OttPostmanApiRemoteBuilder, which, unlike the OttApi
     * builders, gets no TokenInfo and no MockInterceptor and takes its timeout from the Long bound
     * under "mock.classes".
     */
    @Named("MockApiBuilder")
    @Provides
    @Singleton
    fun provideMockApiBuilder(
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        @Named("mock.classes") timeout: Long,
    ): ApiServiceBuilder<MockApi> {
        return OttPostmanApiRemoteBuilder(
            okHttpClient = okHttpClient,
            timeout = timeout,
            httpLoggingInterceptor = httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor = ottDefaultQueryParametersInterceptor,
        )
    }

    /**
     * Wraps the MockApi builder in OttPostmanRemote, given the dispatchers, the event logger and
     * the MockDto-to-Mock converter, and exposes it as MockDataSource.
     */
    @Provides
    @Singleton
    fun provideMockService(
        @Named("MockApiBuilder") apiBuilder: ApiServiceBuilder<MockApi>,
        dispatchers: CoroutineDispatchers,
        eventLoggerService: EventLogger,
        mockDtoMapper: Converter<MockDto, Mock>,
    ): MockDataSource = OttPostmanRemote(apiBuilder, dispatchers, eventLoggerService, mockDtoMapper)

    @Provides
    @Singleton
    fun provideRemoteDataSources(
        @Named("DefaultApiServiceBuilder") defaultApiServiceBuilder: ApiServiceBuilder<OttApi>,
        @Named("AuthenticatedApiServiceBuilder") authenticatedApiServiceBuilder: ApiServiceBuilder<OttApi>,
        eventLoggerService: EventLogger,
        dispatchers: CoroutineDispatchers,
        catchUpDtoMapper: Converter<CatchUpDto, CatchUp>,
        sectionDtoMapper: Converter<SectionDto, Section>,
        ixmeTroDtoMapper: Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>,
        showDtoMapper: Converter<ShowDto, Show>,
        collectionDtoMapper: Converter<CollectionDto, ui.ContentCollection>,
        playbackStatusDtoMapper: Converter<PlaybackStatusDto, MediaSelection>,
        videoAdDtoMapper: Converter<AdDto, ads.AdsResponse>,
        liveDtoMapper: Converter<LiveDto, app.live.Live>,
        liveEventDtoMapper: Converter<LiveEventDto, app.live.LiveEvent>,
        searchDtoMapper: Converter<SearchPagedResultDto, app.search.SearchResultModel>,
        menuDtoMapper: Converter<MenuDto, BrowseMenu>,
        userProfileDtoMapper: Converter<UserProfileDto, UserProfile>,
        favoriteListDtoMapper: Converter<FavoriteListDto, favorites.Favorite>,
        profileAccountDtoMapper: Converter<ProfileAccountDto, app.profile.ProfileAccount>,
        myViewsDtoMapper: Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, config.ConfigData>,
        myFavoritesDtoMapper: Converter<MyFavoritesDto, ui.favorites.model.MyFavorites>,
        subscriptionPromotedProductDtoMapper: Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>,
        logger: Logger,
        resourcesService: ResourceProvider,
        @Named("JeService") inAppBillingEventLoggerService: SubscriptionLogger,
        adsDeviceInfoProvider: AdsDeviceInfoProvider,
    ): ContentApi = OttRemote(
        authenticatedApiServiceBuilder = authenticatedApiServiceBuilder,
        defaultApiServiceBuilder = defaultApiServiceBuilder,
        dispatchers = dispatchers,
        eventLoggerService = eventLoggerService,
        catchUpDtoMapper = catchUpDtoMapper,
        sectionDtoMapper = sectionDtoMapper,
        ixmeTroDtoMapper = ixmeTroDtoMapper,
        menuDtoMapper = menuDtoMapper,
        showDtoMapper = showDtoMapper,
        collectionDtoMapper = collectionDtoMapper,
        playbackStatusDtoMapper = playbackStatusDtoMapper,
        videoAdDtoMapper = videoAdDtoMapper,
        liveDtoMapper = liveDtoMapper,
        liveEventDtoMapper = liveEventDtoMapper,
        searchDtoMapper = searchDtoMapper,
        userProfileDtoMapper = userProfileDtoMapper,
        myViewsDtoMapper = myViewsDtoMapper,
        myFavoritesDtoMapper = myFavoritesDtoMapper,
        favoriteListDtoMapper = favoriteListDtoMapper,
        profileAccountDtoMapper = profileAccountDtoMapper,
        subscriptionPromotedProductDtoMapper = subscriptionPromotedProductDtoMapper,
        logger = logger,
        resourcesService = resourcesService,
        inAppBillingEventLoggerService = inAppBillingEventLoggerService,
        adsDeviceInfoProvider = adsDeviceInfoProvider,
    )

    companion object
}
