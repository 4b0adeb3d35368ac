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
    private final ApiModule ottModule;
    /**
     * pagedCollectionProvider and pagedFavoritesProvider share the type ApiServiceBuilder<OttApi>,
     * so the compiler cannot catch a swap. Their order must stay aligned in the constructor, in
     * the static method and in get().
     */
    private final Provider<ApiServiceBuilder<OttApi>> pagedCollectionProvider;
    private final Provider<ApiServiceBuilder<OttApi>> pagedFavoritesProvider;
    /**
     * Field names here do not follow their types. contentMapperProvider yields the EventLogger and
     * cacheProvider the CoroutineDispatchers. Rewire by type, not by name.
     */
    private final Provider<EventLogger> contentMapperProvider;
    private final Provider<CoroutineDispatchers> cacheProvider;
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
    private final Provider<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> lineupV2MapperProvider;
    private final Provider<Converter<MyFavoritesDto, MyFavorites>> myFavoritesMapperProvider;
    private final Provider<Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>> promotedProductMapperProvider;
    /**
     * The same naming mismatch holds for the last four fields. errorHandlerProvider yields a
     * Logger, loggerProvider a ResourceProvider, clockProvider a SubscriptionLogger and
     * retryPolicyProvider an AdsDeviceInfoProvider.
     */
    private final Provider<Logger> errorHandlerProvider;
    private final Provider<ResourceProvider> loggerProvider;
    private final Provider<SubscriptionLogger> clockProvider;
    private final Provider<AdsDeviceInfoProvider> retryPolicyProvider;

    public CatalogServiceFactory(ApiModule ottModule,
            Provider<ApiServiceBuilder<OttApi>> pagedCollectionProvider,
            Provider<ApiServiceBuilder<OttApi>> pagedFavoritesProvider,
            Provider<EventLogger> contentMapperProvider,
            Provider<CoroutineDispatchers> cacheProvider,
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
            Provider<Logger> errorHandlerProvider, Provider<ResourceProvider> loggerProvider,
            Provider<SubscriptionLogger> clockProvider,
            Provider<AdsDeviceInfoProvider> retryPolicyProvider) {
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
    public static ContentApi provideCatalogService(ApiModule instance,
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
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSources(paged, pagedFavorites, ottApi, cache,
                catchUpMapper, sectionMapper, lineupMapper, showMapper, collectionMapper,
                playbackStatusMapper, adMapper, liveMapper, liveEventMapper, searchMapper, menuMapper,
                userProfileMapper, favoriteListMapper, profileAccountMapper, lineupV2Mapper,
                myFavoritesMapper, promotedProductMapper, errorHandler, logger, clock, retryPolicy));
    }

    @Override
    public ContentApi get() {
        // All twenty-five dependencies are resolved on every call, left to right, before the
        // module is invoked. A dependency that throws therefore prevents the module call entirely.
        return provideCatalogService(this.ottModule, this.pagedCollectionProvider.get(), this.pagedFavoritesProvider.get(), this.contentMapperProvider.get(), this.cacheProvider.get(), this.catchUpMapperProvider.get(), this.sectionMapperProvider.get(), this.lineupMapperProvider.get(), this.showMapperProvider.get(), this.collectionMapperProvider.get(), this.playbackStatusMapperProvider.get(), this.adMapperProvider.get(), this.liveMapperProvider.get(), this.liveEventMapperProvider.get(), this.searchMapperProvider.get(), this.menuMapperProvider.get(), this.userProfileMapperProvider.get(), this.favoriteListMapperProvider.get(), this.profileAccountMapperProvider.get(), this.lineupV2MapperProvider.get(), this.myFavoritesMapperProvider.get(), this.promotedProductMapperProvider.get(), this.errorHandlerProvider.get(), this.loggerProvider.get(), this.clockProvider.get(), this.retryPolicyProvider.get());
    }
}
