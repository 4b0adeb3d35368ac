/*
 * Implements ContentApi on top of the OttApi service. Each override picks one of two service
 * builders, calls build() and makes one request inside Try.of. Calls that need the signed-in user
 * go through authenticatedApiBuilder and the rest through defaultApiBuilder; the ads calls let the
 * caller choose with their authenticated flag. Most calls switch to dispatchers.io, map failures
 * to NetworkingException, pass the result through logAndPassThrough with a ScreenName and
 * serviceName, then take the body and run it through the matching Converter. The constructor only
 * stores collaborators, so there is no per-request state and build() runs again on every request.
 */
package ott.remote2

import adobe.result.ApiResult
import adobe.result.Try
import android.util.Log
import ads3.AdsDeviceInfoProvider
import ads3.asBidsDTO
import ads3.asDeviceDTO
import apibuilder.ApiServiceBuilder
import ads.AdsResponse
import app.analytics9.ScreenName
import app.content.Show
import app.content.model.MediaSelection
import app.content.model.Tier
import app.converters.Converter
import dispatchers.CoroutineDispatchers
import app.error2.ApiError
import favorites.Favorite
import app.live.Live
import app.live.LiveEvent
import logging.EventLogger
import logging.Logger
import config.ConfigData
import app.playback3.PlaybackStatusUpdate
import app.profile.ProfileAccount
import app.profile2.SubscriptionPromotedProduct
import app.profile2.UserProfile
import app.resources.R
import app.resources2.ResourceProvider
import app.search.SearchResultModel
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import browse.menu.BrowseMenu
import catchup.CatchUp
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import app.api2.ContentApi
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import lineup.IxmeTro
import lineup.Section
import network.logging.logAndPassThrough
import network.logging.toBooleanResult
import network.logging.toResultWithBody
import network.logging.toUnitResult
import network.logging.unwrapResponse
import network.logging.unwrapResponseBody
import remote.api.OttApi
import retrofit2.Response
import tv.tou.android.datasources.remote.ott.models.AdDto
import tv.tou.android.datasources.remote.ott.models.CatchUpDto
import tv.tou.android.datasources.remote.ott.models.CollectionDto
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto
import tv.tou.android.datasources.remote.ott.models.InAppBillingSubscriptionRequestDto
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.LiveDto
import tv.tou.android.datasources.remote.ott.models.LiveEventDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import tv.tou.android.datasources.remote.ott.models.toPlaybackStatusUpdateDto
import tv.tou.android.datasources.remote.ott.models.MenuDto
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto
import tv.tou.android.datasources.remote.ott.models.ProfileAccountDto
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto
import tv.tou.android.datasources.remote.ott.models.SectionDto
import tv.tou.android.datasources.remote.ott.models.ShowDto
import tv.tou.android.datasources.remote.ott.models.SubscribeErrorDto
import tv.tou.android.datasources.remote.ott.models.SubscribeErrorsDto
import tv.tou.android.datasources.remote.ott.models.SubscribeRequestDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromotedProductDto
import tv.tou.android.datasources.remote.ott.models.UserProfileDto
import tv.tou.android.datasources.remote.ott.models.adsv4.LiveAdsV4Dto
import tv.tou.android.datasources.remote.ott.models.adsv4.LiveContentDto
import tv.tou.android.datasources.remote.ott.models.adsv4.UserDto
import tv.tou.android.datasources.remote.ott.models.adsv4.VodAdsV4Dto
import tv.tou.android.datasources.remote.ott.models.adsv4.VodContentDto
import tv.tou.android.domain.toutvapi.models.MailingListItem
import tv.tou.android.domain.toutvapi.models.MailingListRequest
import ui.ContentCollection
import ui.favorites.model.MyFavorites
import ui.subscription.log.SubscriptionLogger

/**
 * Every collaborator, from both API builders and the loggers to one Converter per DTO type, comes
 * in through the constructor, so each DTO-to-model conversion can be swapped or faked in tests
 * without touching the request code.
 */
class OttRemote(
    authenticatedApiServiceBuilder: ApiServiceBuilder<OttApi>,
    defaultApiServiceBuilder: ApiServiceBuilder<OttApi>,
    dispatchers: CoroutineDispatchers,
    eventLoggerService: EventLogger,
    // region mappers
    catchUpDtoMapper: Converter<CatchUpDto, CatchUp>,
    sectionDtoMapper: Converter<SectionDto, Section>,
    ixmeTroDtoMapper: Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>,
    menuDtoMapper: Converter<MenuDto, BrowseMenu>,
    showDtoMapper: Converter<ShowDto, Show>,
    collectionDtoMapper: Converter<CollectionDto, ContentCollection>,
    playbackStatusDtoMapper: Converter<PlaybackStatusDto, MediaSelection>,
    videoAdDtoMapper: Converter<AdDto, AdsResponse>,
    liveDtoMapper: Converter<LiveDto, Live>,
    liveEventDtoMapper: Converter<LiveEventDto, LiveEvent>,
    searchDtoMapper: Converter<SearchPagedResultDto, SearchResultModel>,
    userProfileDtoMapper: Converter<UserProfileDto, UserProfile>,
    myViewsDtoMapper: Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>,
    myFavoritesDtoMapper: Converter<MyFavoritesDto, MyFavorites>,
    favoriteListDtoMapper: Converter<FavoriteListDto, Favorite>,
    profileAccountDtoMapper: Converter<ProfileAccountDto, ProfileAccount>,
    subscriptionPromotedProductDtoMapper: Converter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>,
    // endregion
    logger: Logger,
    resourcesService: ResourceProvider,
    inAppBillingEventLoggerService: SubscriptionLogger,
    adsDeviceInfoProvider: AdsDeviceInfoProvider,
) : ContentApi {
    // Internal rather than private, so other code in the same module can reach this builder, the
    // event loggers and serviceName. Keep the names and types stable when changing them.
    internal val authenticatedApiBuilder = authenticatedApiServiceBuilder
    // Builder for requests that need no user session; the browse, search, menu and
    // promoted-product calls use it.
    private val defaultApiBuilder = defaultApiServiceBuilder
    private val dispatchers = dispatchers
    // Receives the request outcome in every logAndPassThrough step, tagged with the call's
    // ScreenName.
    internal val eventLogger = eventLoggerService
    private val catchUpMapper = catchUpDtoMapper
    private val sectionMapper = sectionDtoMapper
    private val ixmeTroMapper = ixmeTroDtoMapper
    private val menuMapper = menuDtoMapper
    private val showMapper = showDtoMapper
    private val collectionMapper = collectionDtoMapper
    private val playbackStatusMapper = playbackStatusDtoMapper
    private val adMapper = videoAdDtoMapper
    private val liveMapper = liveDtoMapper
    private val liveEventMapper = liveEventDtoMapper
    private val searchMapper = searchDtoMapper
    private val userProfileMapper = userProfileDtoMapper
    private val myViewsMapper = myViewsDtoMapper
    private val myFavoritesMapper = myFavoritesDtoMapper
    private val favoriteListMapper = favoriteListDtoMapper
    private val profileAccountMapper = profileAccountDtoMapper
    private val subscriptionPromotedProductMapper = subscriptionPromotedProductDtoMapper
    private val logger = logger
    private val resourcesService = resourcesService
    // Internal like authenticatedApiBuilder and eventLogger, so module code outside this class can
    // log billing events through it.
    internal val inAppBillingEventLogger = inAppBillingEventLoggerService
    // Read once per ads request; its adsDeviceInfo feeds both the device and the bids parts of the
    // V4 ads body.
    private val adsDeviceInfoProvider = adsDeviceInfoProvider

    // region ADS API
    override suspend fun getLiveStreamAdsDetailed(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> =
        fetchGenericAds(
            type = AdsRequestType.LIVE_EVENT,
            liveStreamId = liveStreamId,
            claims = claims,
            advertisingId = advertisingId,
            gaId = gaId,
            authenticated = authenticated
        )

    // Same request body as getLiveStreamAdsDetailed; only the AdsRequestType differs. LIVE sends
    // the body to postLiveAdsV4Alt and logs under LIVE_AD.
    override suspend fun getLiveStreamTokens(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> =
        fetchGenericAds(
            type = AdsRequestType.LIVE,
            liveStreamId = liveStreamId,
            claims = claims,
            advertisingId = advertisingId,
            gaId = gaId,
            authenticated = authenticated
        )

    // Shared body of the two live-stream V4 ads calls. Unlike getVodAds, a null advertisingId or
    // gaId does not fail here: orEmpty turns it into an empty string and the request still goes
    // out.
    private suspend fun fetchGenericAds(
        type: AdsRequestType,
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> = withContext(dispatchers.io) {
        Try.of {
            // The authenticated flag is the only thing that picks the builder. Both builders
            // produce the same OttApi interface, so the request code below is the same for either.
            val apiService = if (authenticated) authenticatedApiBuilder else defaultApiBuilder
            val api = apiService.build()
            val deviceInfo = adsDeviceInfoProvider.adsDeviceInfo
            // liveStreamId is sent as text, so 42 becomes "42". The two nulls in UserDto and the
            // null between device and bids are always sent unset for live ads.
            val dto = LiveAdsV4Dto(
                LiveContentDto(liveStreamId.toString()),
                UserDto(advertisingId.orEmpty(), gaId.orEmpty(), null, null),
                deviceInfo.asDeviceDTO(),
                null,
                deviceInfo.asBidsDTO()
            )
            // LIVE_EVENT, used by getLiveStreamAdsDetailed, goes to postLiveAdsV4. LIVE, used by
            // getLiveStreamTokens, goes to postLiveAdsV4Alt. Adding an AdsRequestType value sends
            // it to postLiveAdsV4 unless this check is extended.
            if (type == AdsRequestType.LIVE) {
                api.postLiveAdsV4Alt(claims, dto)
            } else {
                api.postLiveAdsV4(claims, dto)
            }
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(type.screenName, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { adMapper.convert(it) }
            .unwrapResponse()
    }

    // V4 ads for on-demand content. The content part carries both contentId and categoryId, and a
    // missing gaId is sent as an empty string.
    override suspend fun getVodAds(
        contentId: String,
        categoryId: String,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> = withContext(dispatchers.io) {
        Try.of {
            val apiService = if (authenticated) authenticatedApiBuilder else defaultApiBuilder
            val api = apiService.build()
            // The builder has already been built at this point, but no request is sent. The
            // exception is raised inside Try.of, so it comes back as a failed Try with error code
            // 0 and goes through the same logging as a failed network call.
            if (advertisingId == null) {
                throw NetworkingException("advertisingId is null", null, 0)
            }
            val deviceInfo = adsDeviceInfoProvider.adsDeviceInfo
            val dto = VodAdsV4Dto(
                VodContentDto(contentId, categoryId),
                UserDto(advertisingId, gaId.orEmpty(), null, null),
                deviceInfo.asDeviceDTO(),
                null,
                deviceInfo.asBidsDTO()
            )

            // Only this one endpoint is used for VOD, so there is no AdsRequestType here; logging
            // always uses SHOW_AD.
            api.postVodAdsV4(claims, dto)
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.SHOW_AD, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { adMapper.convert(it) }
            .unwrapResponse()
    }

    // Older ads endpoint for a show: showUrl and content go as separate arguments, and gaId is
    // passed on even when null.
    override suspend fun getShowAdsDetailed(
        showUrl: String,
        content: String,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> = withContext(dispatchers.io) {
        Try.of {
            val apiService = if (authenticated) authenticatedApiBuilder else defaultApiBuilder
            val api = apiService.build()
            // Same rule as the V4 call (getVodAds): a null advertisingId becomes a failure with code 0 before
            // any request is sent.
            if (advertisingId == null) {
                throw NetworkingException("advertisingId is null", null, 0)
            }
            api.getVodAd(claims, showUrl, content, advertisingId, gaId)
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.SHOW_AD, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { adMapper.convert(it) }
            .unwrapResponse()
    }

    // Logs under LIVE_AD. getLiveStreamInfo is identical except that it calls getLiveEventAd and
    // logs under LIVE_EVENT_AD.
    override suspend fun getLiveAdsInfo(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> = withContext(dispatchers.io) {
        Try.of {
            val apiService = if (authenticated) authenticatedApiBuilder else defaultApiBuilder
            val api = apiService.build()
            // Both advertisingId and gaId are passed through even when null.
            api.getLiveAd(claims, liveStreamId, advertisingId, gaId)
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.LIVE_AD, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { adMapper.convert(it) }
            .unwrapResponse()
    }

    // Same pattern as getLiveAdsInfo, with no null check on either id. Only the endpoint and the
    // ScreenName differ.
    override suspend fun getLiveStreamInfo(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean,
    ): Try<AdsResponse> = withContext(dispatchers.io) {
        Try.of {
            val apiService = if (authenticated) authenticatedApiBuilder else defaultApiBuilder
            val api = apiService.build()
            api.getLiveEventAd(claims, liveStreamId, advertisingId, gaId)
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.LIVE_EVENT_AD, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { adMapper.convert(it) }
            .unwrapResponse()
    }
    // endregion

    // region BROWSE API
    override suspend fun getLiveEvents(): Try<Live> = withContext(dispatchers.io) {
        // Uses the default builder, so the live list is fetched with no user session even when one
        // exists.
        Try.of {
            defaultApiBuilder.build().getLiveList()
        }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.LIVE, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { liveMapper.convert(it) }
            .unwrapResponse()
    }

    // Goes through the same liveMapper as getLiveEvents, so one stream's feed comes back as a Live
    // model, not a LiveEvent.
    override suspend fun getLiveFeed(liveStreamId: Int): Try<Live> =
        withContext(dispatchers.io) {
            Try.of {
                defaultApiBuilder.build().getLiveFeed(liveStreamId)
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.LIVE, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { liveMapper.convert(it) }
                .unwrapResponse()
        }

    override suspend fun getLiveEvent(liveStreamId: Int): Try<LiveEvent> =
        withContext(dispatchers.io) {
            Try.of {
                defaultApiBuilder.build().getLiveEvent(liveStreamId)
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.LIVE_EVENT, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { liveEventMapper.convert(it) }
                .unwrapResponse()
        }

    // Needs the signed-in session. No body is read: toUnitResult reduces the outcome to Unit, so
    // callers only learn whether it succeeded.
    override suspend fun updatePlaybackStatus(
        deviceId: String,
        playbackStatusUpdate: PlaybackStatusUpdate
    ): Try<Unit> =
        withContext(dispatchers.io) {
            Try.of {
                // The episode URL keys the path; the body carries the seek time, the stream
                // counter update, the device id and the update's creation time.
                authenticatedApiBuilder.build().updatePlaybackStatus(
                    playbackStatusUpdate.episodeUrl,
                    playbackStatusUpdate.toPlaybackStatusUpdateDto(deviceId)
                )
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.PLAYBACK_STATUS, serviceName, eventLogger)
                .toUnitResult()
        }

    // A null contentId asks for the whole show via getShow. Any other value, including an empty
    // string, goes to getShowContent. Both pass the tier along and share SHOW logging and
    // showMapper.
    override suspend fun getProgramDetails(showId: String, contentId: String?, tier: Tier): Try<Show> =
        withContext(dispatchers.io) {
            Try.of {
                val api = defaultApiBuilder.build()
                if (contentId == null) {
                    api.getShow(showId, tier)
                } else {
                    api.getShowContent(showId, contentId, tier)
                }
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.SHOW, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { showMapper.convert(it) }
                .unwrapResponse()
        }

    // The result is nullable because collectionMapper.convert may return null. That null passes
    // through let untouched, and the ad step is then skipped.
    override suspend fun getCategory(
        categoryKey: String,
        filter: String,
        sort: String?,
    ): Try<ContentCollection?> =
        withContext(dispatchers.io) {
            Try.of {
                defaultApiBuilder.build().getCategory(categoryKey, filter, sort)
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.CATEGORY, serviceName, eventLogger)
                .unwrapResponseBody()
                .map {
                    collectionMapper.convert(it)?.let { collection ->
                        // ads are applied unless the collection explicitly disables them
                        if (collection.hasAds != false) {
                            // isTablet is true when the resource R.dimen.res_id_single exists in
                            // the current configuration, so the ad layout follows resource
                            // qualifiers rather than a screen measurement.
                            collection.applySwimlaneAds(isTablet = resourcesService.hasResource(R.dimen.res_id_single))
                        } else {
                            collection
                        }
                    }
                }
                .unwrapResponse()
        }

    // Identical to getCategory apart from the endpoint and COLLECTION logging. A change to the ad
    // rule has to be made in both places.
    override suspend fun getCollection(
        collectionKey: String,
        filter: String,
        sort: String?,
    ): Try<ContentCollection?> =
        withContext(dispatchers.io) {
            Try.of {
                defaultApiBuilder.build().getCollection(collectionKey, filter, sort)
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.COLLECTION, serviceName, eventLogger)
                .unwrapResponseBody()
                .map {
                    collectionMapper.convert(it)?.let { collection ->
                        // ads are applied unless the collection explicitly disables them
                        if (collection.hasAds != false) {
                            collection.applySwimlaneAds(isTablet = resourcesService.hasResource(R.dimen.res_id_single))
                        } else {
                            collection
                        }
                    }
                }
                .unwrapResponse()
        }

    // Calls getFavorites with no program filter and wraps the raw body in a FavoriteListDto before
    // converting. There is no logAndPassThrough or unwrap step, so a non-2xx response reaches the
    // mapper with whatever body() returns.
    override suspend fun getMenu(): Try<Favorite> =
        withContext(dispatchers.io) {
            Try.of {
                authenticatedApiBuilder.build().getFavorites()
            }
                .mapFailure { it.toNetworkingException() }
                .map {
                    favoriteListMapper.convert(FavoriteListDto(it.body()))
                }
        }

    override suspend fun getFeaturedContent(): Try<ConfigData> =
        withContext(dispatchers.io) {
            // because we can have empty response
            Try.of {
                var res = authenticatedApiBuilder.build().getLineup()
                // Retrofit gives a null body for 204. Replacing the response with a success
                // holding an empty LineupV2Dto lets the body step and myViewsMapper run on an
                // empty lineup, so an empty lineup is returned as data.
                if (res.code() == 204) { // empty response
                    res = Response.success(LineupV2Dto())
                }
                res
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.MY_VIEWS, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { myViewsMapper.convert(it) }
                .unwrapResponse()
        }

    // Runs in the caller's coroutine context, with no switch to dispatchers.io. Unlike most calls,
    // it ends at map with no unwrapResponse step.
    override suspend fun getMenuItems(): Try<BrowseMenu> =
        Try.of { defaultApiBuilder.build().getBrowseMenu() }
            .mapFailure { it.toNetworkingException() }
            .logAndPassThrough(ScreenName.BROWSE_MENU, serviceName, eventLogger)
            .unwrapResponseBody()
            .map { menuMapper.convert(it) }

    override suspend fun getPromotions(): Try<CatchUp> =
        withContext(dispatchers.io) {
            // After conversion, insertRailAdSlots is applied to the CatchUp model, so ad slots are
            // added on every successful fetch.
            Try.of { defaultApiBuilder.build().getCatchUp() }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.CATCH_UP, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { catchUpMapper.convert(it).insertRailAdSlots() }
        }
    // endregion

    // region SEARCH API
    override suspend fun searchTerm(term: String): Try<SearchResultModel> =
        withContext(dispatchers.io) {
            // The term is passed on as given; this method does not trim it or check for empty
            // input.
            Try.of { defaultApiBuilder.build().searchCatalog(term) }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.SEARCH, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { searchMapper.convert(it) }
        }

    // endregion

    // region MEDIA API
    override suspend fun getShow(id: String): Try<MediaSelection> =
        withContext(dispatchers.io) {
            // Despite the method name, this fetches the playback status for id through the
            // authenticated builder and converts it to a MediaSelection.
            Try.of { authenticatedApiBuilder.build().getPlaybackStatus(id) }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.PLAYBACK_STATUS, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { playbackStatusMapper.convert(it) }
                .unwrapResponse()
        }
    // endregion

    override suspend fun getSubscriptions(): ApiResult<UserProfile, ApiError> {
        // Returns ApiResult instead of Try and does not switch dispatcher. toResultWithBody
        // already sorts the response into Success or Error, and the when only swaps the DTO for
        // the converted UserProfile.
        return try {
            val response = authenticatedApiBuilder.build()
                .getSubscriberProfile()
                .toResultWithBody<UserProfileDto, ApiError>(
                    tag = serviceName,
                    logger = logger
                )

            when (response) {
                is ApiResult.Success -> ApiResult.Success(userProfileMapper.convert(response.value))
                is ApiResult.Error -> ApiResult.Error(response.error)
            }
        } catch (exception: Exception) {
            // Anything thrown in the try lands here, including an exception from
            // userProfileMapper. A NetworkingException with code 400 becomes BadRequest. Any other
            // code becomes Unknown with that code, or -1 when errorCode is null. Every other
            // exception type becomes Unknown with only its message.
            when (exception) {
                is NetworkingException -> {
                    val errorCode = exception.errorCode
                    when (errorCode) {
                        400 -> {
                            ApiResult.Error(
                                ApiError.BadRequest(message = exception.localizedMessage.orEmpty())
                            )
                        }
                        else -> {
                            ApiResult.Error(
                                ApiError.Unknown(
                                    code = exception.errorCode ?: -1,
                                    message = exception.localizedMessage.orEmpty()
                                )
                            )
                        }
                    }
                }
                else -> {
                    ApiResult.Error(
                        ApiError.Unknown(
                            message = exception.localizedMessage.orEmpty()
                        )
                    )
                }
            }
        }
    }

    // region Profile API
    override suspend fun getProfiles(): Try<ProfileAccount> =
        withContext(dispatchers.io) {
            // The whole account comes from the authenticated builder; without a valid session the
            // call fails here and is logged under PROFILE_ACCOUNT.
            Try.of {
                authenticatedApiBuilder.build().getAccount()
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.PROFILE_ACCOUNT, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { profileAccountMapper.convert(it) }
                .unwrapResponse()
        }

    override suspend fun getSettings(): Try<MyFavorites> =
        withContext(dispatchers.io) {
            Try.of {
                // Fetches bookmarks and converts them with myFavoritesMapper into the MyFavorites
                // model.
                authenticatedApiBuilder.build().getBookmarks()
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.MY_FAVORITES, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { myFavoritesMapper.convert(it) }
                .unwrapResponse()
        }

    override suspend fun getAccountInfo(): Try<SubscriptionPromotedProduct> =
        withContext(dispatchers.io) {
            Try.of {
                // Uses the default builder, so promoted products are fetched with no session. Like
                // getMenuItems, it ends at map with no unwrapResponse step.
                defaultApiBuilder.build().getPromotedProducts()
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.SUBSCRIPTION_PROMOTED_PRODUCT, serviceName, eventLogger)
                .unwrapResponseBody()
                .map { subscriptionPromotedProductMapper.convert(it) }
        }

    // Queries getFavorites filtered by programId. A null or empty list means false and any entry
    // means true. Nothing is logged, and a non-2xx status whose body() is null also gives false.
    override suspend fun isProgramFollowed(programId: String): Try<Boolean> =
        withContext(dispatchers.io) {
            Try.of {
                authenticatedApiBuilder.build().getFavorites(programId = programId)
            }
                .mapFailure { it.toNetworkingException() }
                .map {
                    !it.body().isNullOrEmpty()
                }
        }

    // A non-2xx status becomes Success(false). Only an exception thrown by the call becomes a
    // failed Try. The same holds for isFavorite.
    override suspend fun isInWatchlist(programId: String): Try<Boolean> =
        withContext(dispatchers.io) {
            Try.of {
                authenticatedApiBuilder.build().addBookmark(programId)
            }
                .mapFailure { it.toNetworkingException() }
                .map { it.isSuccessful }
        }

    override suspend fun isFavorite(programId: String): Try<Boolean> =
        withContext(dispatchers.io) {
            Try.of {
                // Calls deleteBookmark for programId. A rejected delete is reported as
                // Success(false), not as a failure.
                authenticatedApiBuilder.build().deleteBookmark(programId)
            }
                .mapFailure { it.toNetworkingException() }
                .map { it.isSuccessful }
        }

    // Sends removeFromMyView for id and reports only success or failure, logged under
    // REMOVE_MY_VIEW.
    override suspend fun getProgramInfo(id: String): Try<Unit> =
        withContext(dispatchers.io) {
            Try.of {
                authenticatedApiBuilder.build().removeFromMyView(id)
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.REMOVE_MY_VIEW, serviceName, eventLogger)
                .toUnitResult()
        }

    override suspend fun getMailingLists(): Try<List<MailingListItem>> =
        withContext(dispatchers.io) {
            Try.of {
                // In Retrofit, body() is null on a non-2xx status, so an error status does not
                // fail this Try. It becomes an empty list, the same as a 2xx response with no
                // body.
                authenticatedApiBuilder.build().getMailingLists().body()
            }
                .mapFailure { it.toNetworkingException() }
                .map {
                    it ?: listOf()
                }
        }

    // toBooleanResult reduces the response to a Boolean, and map then discards it. The caller
    // cannot tell a true result from a false one; only a failed Try shows through.
    override suspend fun getRecommendations(): Try<Unit> =
        withContext(dispatchers.io) {
            Try.of {
                val response = authenticatedApiBuilder.build().resendEmailConfirmation()
                response
            }
                .mapFailure { it.toNetworkingException() }
                .logAndPassThrough(ScreenName.SEND_EMAIL_CONFIRMATION, serviceName, eventLogger)
                .toBooleanResult()
                .map { Unit }
        }

    override suspend fun updateSubscription(
        email: String,
        subscribed: Boolean
    ): Try<Unit> =
        withContext(dispatchers.io) {
            Try.of {
                // The status is sent as one of two fixed strings: true gives "Subscribed" and
                // false gives "Unsubscribed".
                val response = authenticatedApiBuilder.build().updateMailingLists(
                    request = MailingListRequest(
                        email,
                        if (subscribed) {
                            "Subscribed"
                        } else {
                            "Unsubscribed"
                        }
                    )
                )
                // Only 204 counts as success. A 200 with a body is also thrown as a
                // NetworkingException carrying the response message and its code, for example 200
                // or 500.
                if (response.code() != 204) { // expects empty response
                    throw NetworkingException(
                        response.message(),
                        null,
                        response.code()
                    )
                }
                response
            }
                .mapFailure {
                    // Every failure, including the one thrown for a non-204 status, is written to
                    // the Android log under the tag "MailingList" before it is converted.
                    Log.e("MailingList", "failure $it")
                    it.toNetworkingException()
                }
                .map { Unit }
        }
    // endregion

    // region In-App Billing API
    override suspend fun verifyStorePurchase(
        source: PurchaseAction,
        storePurchase: StorePurchase,
    ): ApiResult<Unit, BillingFailure.BackendError> =
        withContext(dispatchers.io) {
            // The request, its logging and its error body are read as the present billing types
            // (StorePurchase, SubscriptionLogger) have them: see subscribeContinuation.
            subscribeContinuation(storePurchase, source)
        }

    // Reads an error body such as {"errors":[...]} and returns its list. Any Throwable gives null:
    // malformed JSON, a missing errors field, or, with the default Json settings, any key that
    // SubscribeErrorsDto does not declare.
    internal fun parseSubscribeErrorBody(errorBodyString: String): List<SubscribeErrorDto>? =
        try {
            Json.decodeFromString<SubscribeErrorsDto>(errorBodyString).errors
        } catch (e: Throwable) {
            null
        }
    // endregion

    companion object {
        /**
         * Evaluates to "OttRemote"; every logAndPassThrough call and toResultWithBody use it as
         * the service tag.
         */
        internal val serviceName = OttRemote::class.java.simpleName
    }

    // Ties each live ads request kind to the ScreenName used when logging it. fetchGenericAds
    // picks the endpoint from the value itself, so screenName only affects logging.
    private enum class AdsRequestType(val screenName: ScreenName) { LIVE_EVENT(ScreenName.LIVE_EVENT_AD), LIVE(ScreenName.LIVE_AD) }
}
