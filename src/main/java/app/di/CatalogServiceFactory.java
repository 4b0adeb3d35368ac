/*
 * Wires the remote content data source. The constructor stores the ApiModule and twenty-five
 * providers, and get() resolves every provider before handing the values to the static
 * provideCatalogService. That method passes the values unchanged to the module and rejects a null
 * ContentApi with a NullPointerException. One parameter order runs through the fields, the
 * constructor, the static method and the module call. Adding or removing a dependency therefore
 * means editing all four together. No state is shared between calls except the module instance and
 * the providers themselves.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.EventLogger;
import logging.Logger;
import ads3.AdsDeviceInfoProvider;
import app.api2.ContentApi;
import app.content.Show;
import app.content.model.MediaSelection;
import app.converters.Converter;
import app.live.Live;
import app.live.LiveEvent;
import app.profile.ProfileAccount;
import app.profile2.SubscriptionPromotedProduct;
import app.profile2.UserProfile;
import app.resources2.ResourceProvider;
import app.search.SearchResultModel;
import apibuilder.ApiServiceBuilder;
import browse.menu.BrowseMenu;
import catchup.CatchUp;
import ads.AdsResponse;
import lineup.IxmeTro;
import lineup.Section;
import dispatchers.CoroutineDispatchers;
import config.ConfigData;
import remote.api.OttApi;
import tv.tou.android.datasources.remote.ott.models.AdDto;
import tv.tou.android.datasources.remote.ott.models.CatchUpDto;
import tv.tou.android.datasources.remote.ott.models.CollectionDto;
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto;
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto;
import tv.tou.android.datasources.remote.ott.models.LiveDto;
import tv.tou.android.datasources.remote.ott.models.LiveEventDto;
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto;
import tv.tou.android.datasources.remote.ott.models.MenuDto;
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto;
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto;
import tv.tou.android.datasources.remote.ott.models.ProfileAccountDto;
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto;
import tv.tou.android.datasources.remote.ott.models.SectionDto;
import tv.tou.android.datasources.remote.ott.models.ShowDto;
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromotedProductDto;
import tv.tou.android.datasources.remote.ott.models.UserProfileDto;
import ui.ContentCollection;
import ui.favorites.model.MyFavorites;
import ui.subscription.log.SubscriptionLogger;
import favorites.Favorite;

/**
 * Assembles ContentApi through ApiModule.provideRemoteDataSources. It takes two service builders, an
 * EventLogger, the dispatchers, seventeen converters and four further services. The result is
 * never cached here: each get() rebuilds the whole argument list.
 */
public final class CatalogServiceFactory implements Factory<ContentApi> {
    /**
     * The module whose provideRemoteDataSources builds the ContentApi. The same instance is passed
     * as instance on every get(), and it is the only dependency not wrapped in a Provider.
     */
    private final ApiModule ottModule;
    /**
     * defaultApiServiceBuilderProvider and authenticatedApiServiceBuilderProvider share the type ApiServiceBuilder<OttApi>,
     * so the compiler cannot catch a swap. Their order must stay aligned in the constructor, in
     * the static method and in get().
     */
    private final Provider<ApiServiceBuilder<OttApi>> defaultApiServiceBuilderProvider;
    private final Provider<ApiServiceBuilder<OttApi>> authenticatedApiServiceBuilderProvider;
    /**
     * Field names here follow the module parameters. eventLoggerServiceProvider yields the EventLogger and
     * dispatchersProvider the CoroutineDispatchers. Rewire by type, not by name.
     */
    private final Provider<EventLogger> eventLoggerServiceProvider;
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    /**
     * All seventeen converter providers from here to promotedProductMapperProvider have distinct
     * full generic types. Passing any one of them where another is expected therefore fails to
     * compile, unlike with the two builder providers.
     */
    private final Provider<Converter<CatchUpDto, CatchUp>> catchUpMapperProvider;
    private final Provider<Converter<SectionDto, Section>> sectionMapperProvider;
    /**
     * This converter and lineupV2MapperProvider read the same
     * LineupV2Dto<MediaPlaybackLineupItemDto>. Only the output type, IxmeTro here and ConfigData
     * there, tells them apart.
     */
    private final Provider<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>> lineupMapperProvider;
    private final Provider<Converter<ShowDto, Show>> showMapperProvider;
    private final Provider<Converter<CollectionDto, ContentCollection>> collectionMapperProvider;
    private final Provider<Converter<PlaybackStatusDto, MediaSelection>> playbackStatusMapperProvider;
    private final Provider<Converter<AdDto, AdsResponse>> adMapperProvider;
    private final Provider<Converter<LiveDto, Live>> liveMapperProvider;
    private final Provider<Converter<LiveEventDto, LiveEvent>> liveEventMapperProvider;
    private final Provider<Converter<SearchPagedResultDto, SearchResultModel>> searchMapperProvider;
    private final Provider<Converter<MenuDto, BrowseMenu>> menuMapperProvider;
    private final Provider<Converter<UserProfileDto, UserProfile>> userProfileMapperProvider;
    private final Provider<Converter<FavoriteListDto, Favorite>> favoriteListMapperProvider;
    private final Provider<Converter<ProfileAccountDto, ProfileAccount>> profileAccountMapperProvider;
    /**
     * Second reader of LineupV2Dto<MediaPlaybackLineupItemDto>, producing ConfigData. In the
     * module call it is the nineteenth argument, far from its IxmeTro sibling, which is seventh.
     */
    private final Provider<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> lineupV2MapperProvider;
    private final Provider<Converter<MyFavoritesDto, MyFavorites>> myFavoritesMapperProvider;
    /**
     * Last converter. In every argument list the four service providers that follow come after all
     * seventeen converters.
     */
    private final Provider<Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>> promotedProductMapperProvider;
    /**
     * Of the last four fields, only clockProvider keeps an older name. loggerProvider yields a
     * Logger, resourcesServiceProvider a ResourceProvider, clockProvider a SubscriptionLogger and
     * adsDeviceInfoProviderProvider an AdsDeviceInfoProvider.
     */
    private final Provider<Logger> loggerProvider;
    private final Provider<ResourceProvider> resourcesServiceProvider;
    private final Provider<SubscriptionLogger> clockProvider;
    /**
     * Last of the twenty-five providers. Its value is always the final argument passed to
     * provideRemoteDataSources.
     */
    private final Provider<AdsDeviceInfoProvider> adsDeviceInfoProviderProvider;

    /**
     * Only stores references and calls no provider, so nothing is resolved until get(). A provider
     * that fails to build its value shows up on the first get(), not at construction.
     */
    public CatalogServiceFactory(ApiModule ottModule,
            Provider<ApiServiceBuilder<OttApi>> defaultApiServiceBuilderProvider,
            Provider<ApiServiceBuilder<OttApi>> authenticatedApiServiceBuilderProvider,
            Provider<EventLogger> eventLoggerServiceProvider,
            Provider<CoroutineDispatchers> dispatchersProvider,
            Provider<Converter<CatchUpDto, CatchUp>> catchUpMapperProvider,
            Provider<Converter<SectionDto, Section>> sectionMapperProvider,
            Provider<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>> lineupMapperProvider,
            Provider<Converter<ShowDto, Show>> showMapperProvider,
            Provider<Converter<CollectionDto, ContentCollection>> collectionMapperProvider,
            Provider<Converter<PlaybackStatusDto, MediaSelection>> playbackStatusMapperProvider,
            Provider<Converter<AdDto, AdsResponse>> adMapperProvider,
            Provider<Converter<LiveDto, Live>> liveMapperProvider,
            Provider<Converter<LiveEventDto, LiveEvent>> liveEventMapperProvider,
            Provider<Converter<SearchPagedResultDto, SearchResultModel>> searchMapperProvider,
            Provider<Converter<MenuDto, BrowseMenu>> menuMapperProvider,
            Provider<Converter<UserProfileDto, UserProfile>> userProfileMapperProvider,
            Provider<Converter<FavoriteListDto, Favorite>> favoriteListMapperProvider,
            Provider<Converter<ProfileAccountDto, ProfileAccount>> profileAccountMapperProvider,
            Provider<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> lineupV2MapperProvider,
            Provider<Converter<MyFavoritesDto, MyFavorites>> myFavoritesMapperProvider,
            Provider<Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>> promotedProductMapperProvider,
            Provider<Logger> loggerProvider, Provider<ResourceProvider> resourcesServiceProvider,
            Provider<SubscriptionLogger> clockProvider,
            Provider<AdsDeviceInfoProvider> adsDeviceInfoProviderProvider) {
        // The assignments follow the parameter order one for one. None is null-checked, so a null
        // provider fails only when get() calls it, with a NullPointerException.
        this.ottModule = ottModule;
        // Both builder assignments must take the parameter of their own name. Crossing them here
        // would still compile and would swap the default and authenticated builders everywhere
        // downstream.
        this.defaultApiServiceBuilderProvider = defaultApiServiceBuilderProvider;
        this.authenticatedApiServiceBuilderProvider = authenticatedApiServiceBuilderProvider;
        this.eventLoggerServiceProvider = eventLoggerServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.catchUpMapperProvider = catchUpMapperProvider;
        this.sectionMapperProvider = sectionMapperProvider;
        this.lineupMapperProvider = lineupMapperProvider;
        this.showMapperProvider = showMapperProvider;
        this.collectionMapperProvider = collectionMapperProvider;
        this.playbackStatusMapperProvider = playbackStatusMapperProvider;
        this.adMapperProvider = adMapperProvider;
        this.liveMapperProvider = liveMapperProvider;
        this.liveEventMapperProvider = liveEventMapperProvider;
        this.searchMapperProvider = searchMapperProvider;
        this.menuMapperProvider = menuMapperProvider;
        this.userProfileMapperProvider = userProfileMapperProvider;
        this.favoriteListMapperProvider = favoriteListMapperProvider;
        this.profileAccountMapperProvider = profileAccountMapperProvider;
        this.lineupV2MapperProvider = lineupV2MapperProvider;
        this.myFavoritesMapperProvider = myFavoritesMapperProvider;
        this.promotedProductMapperProvider = promotedProductMapperProvider;
        this.loggerProvider = loggerProvider;
        this.resourcesServiceProvider = resourcesServiceProvider;
        this.clockProvider = clockProvider;
        this.adsDeviceInfoProviderProvider = adsDeviceInfoProviderProvider;
    }

    /**
     * Static form for callers holding resolved values. The parameter names follow the module's, not the
     * types; for example, eventLoggerService is the EventLogger. Every argument goes straight to the module in
     * the order received.
     */
    public static ContentApi provideCatalogService(ApiModule instance,
            ApiServiceBuilder<OttApi> defaultApiServiceBuilder, ApiServiceBuilder<OttApi> authenticatedApiServiceBuilder,
            EventLogger eventLoggerService, CoroutineDispatchers dispatchers,
            Converter<CatchUpDto, CatchUp> catchUpMapper,
            Converter<SectionDto, Section> sectionMapper,
            Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro> lineupMapper,
            Converter<ShowDto, Show> showMapper,
            Converter<CollectionDto, ContentCollection> collectionMapper,
            Converter<PlaybackStatusDto, MediaSelection> playbackStatusMapper,
            Converter<AdDto, AdsResponse> adMapper,
            Converter<LiveDto, Live> liveMapper,
            Converter<LiveEventDto, LiveEvent> liveEventMapper,
            Converter<SearchPagedResultDto, SearchResultModel> searchMapper,
            Converter<MenuDto, BrowseMenu> menuMapper,
            Converter<UserProfileDto, UserProfile> userProfileMapper,
            Converter<FavoriteListDto, Favorite> favoriteListMapper,
            Converter<ProfileAccountDto, ProfileAccount> profileAccountMapper,
            Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData> lineupV2Mapper,
            Converter<MyFavoritesDto, MyFavorites> myFavoritesMapper,
            Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct> promotedProductMapper,
            Logger logger, ResourceProvider resourcesService, SubscriptionLogger clock,
            AdsDeviceInfoProvider adsDeviceInfoProvider) {
        // The two ApiServiceBuilder<OttApi> arguments must stay first and second, with defaultApiServiceBuilder ahead
        // of authenticatedApiServiceBuilder. Swapping them would compile and quietly exchange the two builders.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSources(defaultApiServiceBuilder, authenticatedApiServiceBuilder, eventLoggerService, dispatchers,
                catchUpMapper, sectionMapper, lineupMapper, showMapper, collectionMapper,
                playbackStatusMapper, adMapper, liveMapper, liveEventMapper, searchMapper, menuMapper,
                userProfileMapper, favoriteListMapper, profileAccountMapper, lineupV2Mapper,
                myFavoritesMapper, promotedProductMapper, logger, resourcesService, clock, adsDeviceInfoProvider));
    }

    /**
     * Every call invokes get() on all twenty-five providers before the module runs. Java evaluates
     * arguments left to right, so the default builder is resolved first and the
     * AdsDeviceInfoProvider last. An exception from any provider stops the call before
     * provideRemoteDataSources is reached.
     */
    @Override
    public ContentApi get() {
        // The factory calls each provider the same way and knows nothing of its scope. Whether two
        // ContentApi instances share a converter or a logger is therefore decided by the
        // providers, not here.
        return provideCatalogService(this.ottModule, this.defaultApiServiceBuilderProvider.get(), this.authenticatedApiServiceBuilderProvider.get(), this.eventLoggerServiceProvider.get(), this.dispatchersProvider.get(), this.catchUpMapperProvider.get(), this.sectionMapperProvider.get(), this.lineupMapperProvider.get(), this.showMapperProvider.get(), this.collectionMapperProvider.get(), this.playbackStatusMapperProvider.get(), this.adMapperProvider.get(), this.liveMapperProvider.get(), this.liveEventMapperProvider.get(), this.searchMapperProvider.get(), this.menuMapperProvider.get(), this.userProfileMapperProvider.get(), this.favoriteListMapperProvider.get(), this.profileAccountMapperProvider.get(), this.lineupV2MapperProvider.get(), this.myFavoritesMapperProvider.get(), this.promotedProductMapperProvider.get(), this.loggerProvider.get(), this.resourcesServiceProvider.get(), this.clockProvider.get(), this.adsDeviceInfoProviderProvider.get());
    }
}
