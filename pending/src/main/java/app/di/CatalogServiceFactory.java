package app.di;

import logging.EventLogger;
import logging.Logger;
import ads3.AdsDeviceInfoProvider;
import app.api2.TouTvApi;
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
 * Assembles TouTvApi through ApiModule.provideRemoteDataSources. It takes two service builders, an
 * EventLogger, the dispatchers, seventeen converters and four further services. The result is
 * never cached here: each get() rebuilds the whole argument list.
 */
public final class CatalogServiceFactory implements Dc.a_2<TouTvApi> {
    private final ApiModule ottModule;
    /**
     * pagedCollectionProvider and pagedFavoritesProvider share the type ApiServiceBuilder<OttApi>,
     * so the compiler cannot catch a swap. Their order must stay aligned in the constructor, in
     * the static method and in get().
     */
    private final Dc.a_2<ApiServiceBuilder<OttApi>> pagedCollectionProvider;
    private final Dc.a_2<ApiServiceBuilder<OttApi>> pagedFavoritesProvider;
    /**
     * Field names here do not follow their types. contentMapperProvider yields the EventLogger and
     * cacheProvider the CoroutineDispatchers. Rewire by type, not by name.
     */
    private final Dc.a_2<EventLogger> contentMapperProvider;
    private final Dc.a_2<CoroutineDispatchers> cacheProvider;
    private final Dc.a_2<Converter<CatchUpDto, CatchUp>> catchUpMapperProvider;
    private final Dc.a_2<Converter<SectionDto, Section>> sectionMapperProvider;
    /**
     * This converter and lineupV2MapperProvider read the same
     * LineupV2Dto<MediaPlaybackLineupItemDto>. Only the output type, IxmeTro here and ConfigData
     * there, tells them apart.
     */
    private final Dc.a_2<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>> lineupMapperProvider;
    private final Dc.a_2<Converter<ShowDto, Show>> showMapperProvider;
    private final Dc.a_2<Converter<CollectionDto, ContentCollection>> collectionMapperProvider;
    private final Dc.a_2<Converter<PlaybackStatusDto, MediaSelection>> playbackStatusMapperProvider;
    private final Dc.a_2<Converter<AdDto, AdsResponse>> adMapperProvider;
    private final Dc.a_2<Converter<LiveDto, Live>> liveMapperProvider;
    private final Dc.a_2<Converter<LiveEventDto, LiveEvent>> liveEventMapperProvider;
    private final Dc.a_2<Converter<SearchPagedResultDto, SearchResultModel>> searchMapperProvider;
    private final Dc.a_2<Converter<MenuDto, BrowseMenu>> menuMapperProvider;
    private final Dc.a_2<Converter<UserProfileDto, UserProfile>> userProfileMapperProvider;
    private final Dc.a_2<Converter<FavoriteListDto, Favorite>> favoriteListMapperProvider;
    private final Dc.a_2<Converter<ProfileAccountDto, ProfileAccount>> profileAccountMapperProvider;
    private final Dc.a_2<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> lineupV2MapperProvider;
    private final Dc.a_2<Converter<MyFavoritesDto, MyFavorites>> myFavoritesMapperProvider;
    private final Dc.a_2<Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>> promotedProductMapperProvider;
    /**
     * The same naming mismatch holds for the last four fields. errorHandlerProvider yields a
     * Logger, loggerProvider a ResourceProvider, clockProvider a SubscriptionLogger and
     * retryPolicyProvider an AdsDeviceInfoProvider.
     */
    private final Dc.a_2<Logger> errorHandlerProvider;
    private final Dc.a_2<ResourceProvider> loggerProvider;
    private final Dc.a_2<SubscriptionLogger> clockProvider;
    private final Dc.a_2<AdsDeviceInfoProvider> retryPolicyProvider;

    public CatalogServiceFactory(ApiModule ottModule,
            Dc.a_2<ApiServiceBuilder<OttApi>> pagedCollectionProvider,
            Dc.a_2<ApiServiceBuilder<OttApi>> pagedFavoritesProvider,
            Dc.a_2<EventLogger> contentMapperProvider,
            Dc.a_2<CoroutineDispatchers> cacheProvider,
            Dc.a_2<Converter<CatchUpDto, CatchUp>> catchUpMapperProvider,
            Dc.a_2<Converter<SectionDto, Section>> sectionMapperProvider,
            Dc.a_2<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>> lineupMapperProvider,
            Dc.a_2<Converter<ShowDto, Show>> showMapperProvider,
            Dc.a_2<Converter<CollectionDto, ContentCollection>> collectionMapperProvider,
            Dc.a_2<Converter<PlaybackStatusDto, MediaSelection>> playbackStatusMapperProvider,
            Dc.a_2<Converter<AdDto, AdsResponse>> adMapperProvider,
            Dc.a_2<Converter<LiveDto, Live>> liveMapperProvider,
            Dc.a_2<Converter<LiveEventDto, LiveEvent>> liveEventMapperProvider,
            Dc.a_2<Converter<SearchPagedResultDto, SearchResultModel>> searchMapperProvider,
            Dc.a_2<Converter<MenuDto, BrowseMenu>> menuMapperProvider,
            Dc.a_2<Converter<UserProfileDto, UserProfile>> userProfileMapperProvider,
            Dc.a_2<Converter<FavoriteListDto, Favorite>> favoriteListMapperProvider,
            Dc.a_2<Converter<ProfileAccountDto, ProfileAccount>> profileAccountMapperProvider,
            Dc.a_2<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> lineupV2MapperProvider,
            Dc.a_2<Converter<MyFavoritesDto, MyFavorites>> myFavoritesMapperProvider,
            Dc.a_2<Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>> promotedProductMapperProvider,
            Dc.a_2<Logger> errorHandlerProvider, Dc.a_2<ResourceProvider> loggerProvider,
            Dc.a_2<SubscriptionLogger> clockProvider,
            Dc.a_2<AdsDeviceInfoProvider> retryPolicyProvider) {
        this.ottModule = ottModule;
        this.pagedCollectionProvider = pagedCollectionProvider;
        this.pagedFavoritesProvider = pagedFavoritesProvider;
        this.contentMapperProvider = contentMapperProvider;
        this.cacheProvider = cacheProvider;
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
        this.errorHandlerProvider = errorHandlerProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
        this.retryPolicyProvider = retryPolicyProvider;
    }

    /**
     * Static form for callers holding resolved values. The parameter names again do not match the
     * types; for example, ottApi is the EventLogger. Every argument goes straight to the module in
     * the order received.
     */
    public static TouTvApi provideCatalogService(ApiModule instance,
            ApiServiceBuilder<OttApi> paged, ApiServiceBuilder<OttApi> pagedFavorites,
            EventLogger ottApi, CoroutineDispatchers cache,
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
            Logger errorHandler, ResourceProvider logger, SubscriptionLogger clock,
            AdsDeviceInfoProvider retryPolicy) {
        // The two ApiServiceBuilder<OttApi> arguments must stay first and second, with paged ahead
        // of pagedFavorites. Swapping them would compile and quietly exchange the two builders.
        return hc.c_2.c(instance.provideRemoteDataSources(paged, pagedFavorites, ottApi, cache,
                catchUpMapper, sectionMapper, lineupMapper, showMapper, collectionMapper,
                playbackStatusMapper, adMapper, liveMapper, liveEventMapper, searchMapper, menuMapper,
                userProfileMapper, favoriteListMapper, profileAccountMapper, lineupV2Mapper,
                myFavoritesMapper, promotedProductMapper, errorHandler, logger, clock, retryPolicy));
    }

    @Override
    public TouTvApi get() {
        // All twenty-five dependencies are resolved on every call, left to right, before the
        // module is invoked. A dependency that throws therefore prevents the module call entirely.
        return provideCatalogService(this.ottModule, this.pagedCollectionProvider.get(), this.pagedFavoritesProvider.get(), this.contentMapperProvider.get(), this.cacheProvider.get(), this.catchUpMapperProvider.get(), this.sectionMapperProvider.get(), this.lineupMapperProvider.get(), this.showMapperProvider.get(), this.collectionMapperProvider.get(), this.playbackStatusMapperProvider.get(), this.adMapperProvider.get(), this.liveMapperProvider.get(), this.liveEventMapperProvider.get(), this.searchMapperProvider.get(), this.menuMapperProvider.get(), this.userProfileMapperProvider.get(), this.favoriteListMapperProvider.get(), this.profileAccountMapperProvider.get(), this.lineupV2MapperProvider.get(), this.myFavoritesMapperProvider.get(), this.promotedProductMapperProvider.get(), this.errorHandlerProvider.get(), this.loggerProvider.get(), this.clockProvider.get(), this.retryPolicyProvider.get());
    }
}
