package app.api2

import adobe.result.ApiResult
import adobe.result.Try
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import app.content.Show
import app.content.model.MediaSelection
import app.content.model.Tier
import app.error2.ApiError
import app.live.Live
import app.live.LiveEvent
import app.playback3.PlaybackStatusUpdate
import app.profile.ProfileAccount
import app.profile2.SubscriptionPromotedProduct
import app.profile2.UserProfile
import app.search.SearchResultModel
import browse.menu.BrowseMenu
import catchup.CatchUp
import ads.AdsResponse
import ui.ContentCollection
import ui.favorites.model.MyFavorites
import config.ConfigData
import favorites.Favorite
import tv.tou.android.domain.toutvapi.models.MailingListItem

/**
 * The content API.
 */
interface ContentApi {
    /**
     * Returns the ads for a show.
     *
     * @param showUrl                                   The slug of the show.
     * @param gaId                                      Google Analytics ID.
     * @return                                          The ads for the [showUrl].
     */
    suspend fun getShowAdsDetailed(
        showUrl: String,
        content: String,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Verifies a purchase from specific source.
     *
     * @param source            The purchase source.
     * @param storePurchase     The purchase to verify.
     * @return                  Result of the purchase verification success or a [BillingFailure].
     */
    suspend fun verifyStorePurchase(
        source: PurchaseAction,
        storePurchase: StorePurchase
    ): ApiResult<Unit, BillingFailure.BackendError>

    /**
     * Notifies the backend that the video has changed status.
     *
     * @param deviceId                          The device id.
     * @param playbackStatusUpdate              Playback status information for the show.
     */
    suspend fun updatePlaybackStatus(
        deviceId: String,
        playbackStatusUpdate: PlaybackStatusUpdate
    ): Try<Unit>

    /**
     * Returns the ads for a live-stream.
     *
     * @param liveStreamId                              The live-stream id.
     * @param claims                                    String fields required to get ads.
     * @param gaId                                      Google Analytics ID.
     * @return                                          The ads for the [liveStreamId].
     */
    suspend fun getLiveStreamAdsDetailed(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Get Subscriptions.
     * @return  Subscriptions in UserProfile
     */
    suspend fun getSubscriptions(): ApiResult<UserProfile, ApiError>

    /**
     * Get Category.
     * @param     categoryKey                   Category key
     * @param     filter                        Category filter
     * @param     sort                          Category sort
     * @return                                  Category content collection
     */
    suspend fun getCategory(
        categoryKey: String,
        filter: String,
        sort: String?
    ): Try<ContentCollection?>

    /**
     * Get Live Feed.
     * @param     liveFeedId                    Live Feed ID
     * @return                                  LiveItem
     */
    suspend fun getLiveFeed(
        liveFeedId: Int
    ): Try<Live>

    /**
     * Get Collection.
     * @param     collectionKey       Collection key
     * @param     filter              Collection filter
     * @param     sort                Collection sort
     * @return                                  Collection Item
     */
    suspend fun getCollection(
        collectionKey: String,
        filter: String,
        sort: String?
    ): Try<ContentCollection?>

    /**
     * Get Live Events.
     * TODO : check how interfaces for return types
     */
    suspend fun getLiveEvents(): Try<Live>

    /**
     * Get Live Event.
     * @param     liveEventId      liveEventId
     * @return                                  Live Event
     * TODO : check how interfaces for return types
     */
    suspend fun getLiveEvent(
        liveEventId: Int
    ): Try<LiveEvent>

    /**
     * Get Program Details
     * @param programUrl        Program's slug
     * @param content           Content
     * @param tier              Media availability group
     */
    suspend fun getProgramDetails(
        programUrl: String,
        content: String?,
        tier: Tier
    ): Try<Show>

    /**
     * Get Menu
     */
    suspend fun getMenu(
    ): Try<Favorite>

    /**
     * Get Featured Content
     */
    suspend fun getFeaturedContent(
    ): Try<ConfigData>

    /**
     * Get Common Mailing Lists
     */
    suspend fun getMailingLists(): Try<List<MailingListItem>>

    /**
     * Get Promotions
     */
    suspend fun getPromotions(
    ): Try<CatchUp>

    /**
     * Get Profiles
     */
    suspend fun getProfiles(
    ): Try<ProfileAccount>

    /**
     * Is Added to Watch List
     */
    suspend fun isInWatchlist(
        programUrl: String
    ): Try<Boolean>

    /**
     * Is Program Favorite
     */
    suspend fun isFavorite(
        programUrl: String
    ): Try<Boolean>

    /**
     * Get Menu Items
     */
    suspend fun getMenuItems(
    ): Try<BrowseMenu>

    /**
     * Get Program Details.
     */
    suspend fun getProgramInfo(
        programUrl: String
    ): Try<Unit>

    /**
     * Search Term API
     *
     * @param term                Search Term.
     * @return                    The search result.
     */
    suspend fun searchTerm(
        term: String
    ): Try<SearchResultModel>

    /**
     * Get Media Setting info.
     */
    suspend fun getSettings(

    ): Try<MyFavorites>

    /**
     * Is Program Followed.
     */
    suspend fun isProgramFollowed(
        programUrl: String
    ): Try<Boolean>

    /**
     * Get Account Info.
     */
    suspend fun getAccountInfo(): Try<SubscriptionPromotedProduct>

    /**
     * Update subscription
     */
    suspend fun updateSubscription(subscriptionId: String, isEnabled: Boolean): Try<Unit>

    /**
     * Get Recommendations
     */
    suspend fun getRecommendations(): Try<Unit>

    /**
     * Get Show
     * @param     showUrl                    String
     * @return                               MediaSelection
     */
    suspend fun getShow(showUrl: String): Try<MediaSelection>

    /**
     * Get Live Ads Info.
     * @param liveStreamId                              Live Stream Id.
     * @param claims                                    String fields required to get ads.
     * @param gaId                                      Google Analytics ID.
     * @return                                          The ads response.
     * TODO : check how interfaces for return types
     */
    suspend fun getLiveAdsInfo(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Get Live Stream Info.
     * @param liveStreamId                              Live Stream Id.
     * @param claims                                    String fields required to get ads.
     * @param gaId                                      Google Analytics ID.
     * @return                                          The ads response.
     * TODO : check how interfaces for return types
     */
    suspend fun getLiveStreamInfo(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Get Live Stream Tokens
     * @param liveStreamId                              Live Stream Id.
     * @param claims                                    String fields required to get ads.
     * @param gaId                                      Google Analytics ID.
     * @return                                          The ads response.
     */
    suspend fun getLiveStreamTokens(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Get Vod Ads
     * @param showUrl                                   Slug
     * @param claims                                    String fields required to get ads.
     * @param advertisingId                             advertisingId.
     * @param gaId                                      googleAnalyticsId.
     * @param authenticated                             authentication status.
     * @return                                          The ads response.
     */
    suspend fun getVodAds(
        showUrl: String,
        content: String,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>
}
