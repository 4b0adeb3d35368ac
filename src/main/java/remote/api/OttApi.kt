/*
 * Retrofit turns each function into one HTTP call: the annotation gives the method and the path
 * relative to the base URL, @Path values fill the braces, @Query values become query parameters
 * and @Body objects go through the registered converter. Every function is suspend, so it must run
 * inside a coroutine. A null @Query or @Header argument is left out of the request rather than
 * sent empty. Paths fall under four prefixes: catalog, profiling, subscription and ads.
 */
package remote.api

import app.content.model.Tier
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tv.tou.android.datasources.remote.ott.models.AdDto
import tv.tou.android.datasources.remote.ott.models.CatchUpDto
import tv.tou.android.datasources.remote.ott.models.CollectionDto
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.LiveDto
import tv.tou.android.datasources.remote.ott.models.LiveEventDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusUpdateDto
import tv.tou.android.datasources.remote.ott.models.MenuDto
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto
import tv.tou.android.datasources.remote.ott.models.ProfileAccountDto
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto
import tv.tou.android.datasources.remote.ott.models.ShowDto
import tv.tou.android.datasources.remote.ott.models.SubscribeDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromotedProductDto
import tv.tou.android.datasources.remote.ott.models.UserProfileDto
import tv.tou.android.datasources.remote.ott.models.adsv4.LiveAdsV4Dto
import tv.tou.android.datasources.remote.ott.models.adsv4.VodAdsV4Dto
import tv.tou.android.domain.toutvapi.models.MailingListItem
import tv.tou.android.domain.toutvapi.models.MailingListRequest

/**
 * The OTT backend as OttRemote calls it, relative to the environment's base URL (".../ott/").
 * Internal like the DTOs it returns. Every call returns the raw Response, so OttRemote reads the
 * status itself (204 for an empty lineup or a mailing-list update).
 */
interface OttApi {
    // region catalog
    @GET("catalog/v2/toutv/show/{showId}")
    suspend fun getShow(@Path("showId") showId: String, @Query("tier") tier: Tier): Response<ShowDto>

    /**
     * Narrows the show to one of its contents: showId and contentId become two path segments, and
     * the tier goes in the query, turned into text by Retrofit's string converter (by default
     * toString()).
     */
    @GET("catalog/v2/toutv/show/{showId}/{contentId}")
    suspend fun getShowContent(
        @Path("showId") showId: String,
        @Path("contentId") contentId: String,
        @Query("tier") tier: Tier,
    ): Response<ShowDto>

    /**
     * The filter is always sent; sort is nullable, so with sort = null the request is
     * catalog/v2/toutv/category/{categoryKey}?filter=... with no sort parameter.
     */
    @GET("catalog/v2/toutv/category/{categoryKey}")
    suspend fun getCategory(
        @Path("categoryKey") categoryKey: String,
        @Query("filter") filter: String,
        @Query("sort") sort: String?,
    ): Response<CollectionDto>

    /**
     * Follows the same filter and sort rules as getCategory and returns the same CollectionDto;
     * only the path differs.
     */
    @GET("catalog/v2/toutv/collection/{collectionKey}")
    suspend fun getCollection(
        @Path("collectionKey") collectionKey: String,
        @Query("filter") filter: String,
        @Query("sort") sort: String?,
    ): Response<CollectionDto>

    @GET("catalog/v2/toutv/live")
    suspend fun getLiveList(): Response<LiveDto>

    /**
     * The live stream id is an Int here and in the live ad calls, and Retrofit writes it into the
     * path in decimal form.
     */
    @GET("catalog/v2/toutv/live/{liveStreamId}")
    suspend fun getLiveFeed(@Path("liveStreamId") liveStreamId: Int): Response<LiveDto>

    /**
     * Takes the same Int id as getLiveFeed but uses the liveevent path and returns LiveEventDto
     * instead of LiveDto.
     */
    @GET("catalog/v2/toutv/liveevent/{liveStreamId}")
    suspend fun getLiveEvent(@Path("liveStreamId") liveStreamId: Int): Response<LiveEventDto>

    @GET("catalog/v2/toutv/browse")
    suspend fun getBrowseMenu(): Response<MenuDto>

    @GET("catalog/v1/TouTV/catchup")
    suspend fun getCatchUp(): Response<CatchUpDto>

    /**
     * Retrofit URL-encodes the search term before adding it as the term parameter.
     */
    @GET("catalog/v1/toutv/search")
    suspend fun searchCatalog(@Query("term") term: String): Response<SearchPagedResultDto>
    // endregion

    // region profiling
    @GET("profiling/v2/toutv/MediaPlaybackStatus/{id}")
    suspend fun getPlaybackStatus(@Path("id") id: String): Response<PlaybackStatusDto>

    /**
     * The id in the path picks the playback status, and the PUT body replaces it.
     */
    @PUT("profiling/v2/toutv/MediaPlaybackStatus/{playbackId}")
    suspend fun updatePlaybackStatus(
        @Path("playbackId") playbackId: String,
        @Body playbackStatusUpdate: PlaybackStatusUpdateDto,
    ): Response<Unit>

    @GET("profiling/v2/toutv/MyView")
    suspend fun getLineup(): Response<LineupV2Dto<MediaPlaybackLineupItemDto>>

    /**
     * Removes one item, keyed by id, from the MyView lineup that getLineup returns.
     */
    @DELETE("profiling/v2/toutv/MyView/{id}")
    suspend fun removeFromMyView(@Path("id") id: String): Response<Unit>

    @GET("profiling/v1/toutv/accounts/me")
    suspend fun getAccount(): Response<ProfileAccountDto>

    @POST("profiling/v1/toutv/accounts/me/email-confirmation")
    suspend fun resendEmailConfirmation(): Response<Unit>

    @GET("profiling/v1/toutv/bookmarks/my")
    suspend fun getBookmarks(): Response<MyFavoritesDto>

    /** Favourite program ids as keys; with programId, only that one if it is a favourite. */
    @GET("profiling/v1/toutv/bookmarks")
    suspend fun getFavorites(@Query("programId") programId: String? = null): Response<Map<String, String>>

    /**
     * Bookmarks use one path for both directions: POST adds the program, and DELETE on the same
     * path removes it.
     */
    @POST("profiling/v1/toutv/bookmarks/{programId}")
    suspend fun addBookmark(@Path("programId") programId: String): Response<Unit>

    @DELETE("profiling/v1/toutv/bookmarks/{programId}")
    suspend fun deleteBookmark(@Path("programId") programId: String): Response<Unit>

    @GET("profiling/v1/toutv/mailinglists")
    suspend fun getMailingLists(): Response<List<MailingListItem>>

    /**
     * Sends the whole MailingListRequest in one PUT, while the read call returns MailingListItem
     * values.
     */
    @PUT("profiling/v1/toutv/mailinglists")
    suspend fun updateMailingLists(@Body request: MailingListRequest): Response<Unit>
    // endregion

    // region subscription
    @GET("subscription/v2/toutv/subscriber/profile")
    suspend fun getSubscriberProfile(): Response<UserProfileDto>

    @GET("subscription/v2/toutv/products/promoted")
    suspend fun getPromotedProducts(): Response<SubscriptionPromotedProductDto>

    @POST("subscription/v2/toutv/subscriptions")
    suspend fun subscribe(@Body request: SubscribeDto): Response<Unit>
    // endregion

    // region ads
    @POST("ads/v4/toutv/vod")
    suspend fun postVodAdsV4(@Header("x-claims-token") claims: String?, @Body request: VodAdsV4Dto): Response<AdDto>

    /**
     * The v4 ad calls send their parameters as a POST body instead of a query; a null claims token
     * leaves the x-claims-token header out.
     */
    @POST("ads/v4/toutv/liveevent")
    suspend fun postLiveAdsV4(@Header("x-claims-token") claims: String?, @Body request: LiveAdsV4Dto): Response<AdDto>

    /**
     * Sends the same header and LiveAdsV4Dto body as postLiveAdsV4, but to the live path instead
     * of liveevent.
     */
    @POST("ads/v4/toutv/live")
    suspend fun postLiveAdsV4Alt(@Header("x-claims-token") claims: String?, @Body request: LiveAdsV4Dto): Response<AdDto>

    /**
     * The v3 VOD ad call puts everything in the query: showUrl is sent as program, advertisingId
     * is required here, and a null gaId is omitted.
     */
    @GET("ads/v3/toutv/vod")
    suspend fun getVodAd(
        @Header("x-claims-token") claims: String?,
        @Query("program") showUrl: String,
        @Query("content") content: String,
        @Query("advertisingId") advertisingId: String,
        @Query("gaId") gaId: String?,
    ): Response<AdDto>

    /**
     * Unlike getVodAd, advertisingId may be null here, and it is then left off the URL, as is a
     * null gaId.
     */
    @GET("ads/v3/toutv/live/{liveStreamId}")
    suspend fun getLiveAd(
        @Header("x-claims-token") claims: String?,
        @Path("liveStreamId") liveStreamId: Int,
        @Query("advertisingId") advertisingId: String?,
        @Query("gaId") gaId: String?,
    ): Response<AdDto>

    /**
     * Takes the same parameters as getLiveAd but sends them to the liveevent path.
     */
    @GET("ads/v3/toutv/liveevent/{liveStreamId}")
    suspend fun getLiveEventAd(
        @Header("x-claims-token") claims: String?,
        @Path("liveStreamId") liveStreamId: Int,
        @Query("advertisingId") advertisingId: String?,
        @Query("gaId") gaId: String?,
    ): Response<AdDto>
    // endregion
}
