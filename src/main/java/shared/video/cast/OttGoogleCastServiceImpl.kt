/*
 * Builds cast requests for on-demand show lineups and for single live media, then hands them to
 * the cast session controller along with a user-info message and, when playback had already begun
 * in the app, a tracking message plus an analytics action. castVod acquires a show kit for the
 * program key, checks the selected item's tier against the user's membership tier, and maps the
 * filtered lineup to requests that are loaded as one list. castMedia builds a single request from
 * the caller's values and sets it directly. attachCastButton wires the route button once the
 * controller is initialized and otherwise defers itself through a one-shot listener.
 */
package shared.video.cast

import analytics.CastDeviceConnectedAction
import app.access.TierAccessChecker
import app.account.AccountProvider
import app.account.StateSource
import app.advertising.GetOttAdvertisingId
import app.analytics.ActionListener
import app.browser.orFalse
import app.cast2.CastSessionController
import claims.UserClaimsService
import app.content.ShowLineupItem
import app.content.model.ContentType
import app.content.model.MediaType2 as MediaSourceType
import app.ids.stringify
import app.instance.AppInstanceProvider
import app.lifecycle2.ActivityProvider
import logging.Logger
import membership.UserMembershipStatus
import app.resources2.ResourceProvider
import adobe.result.Try
import adobe.result.successOrNull
import app.show.ShowPlaybackApi
import app.show.ShowServiceKitPool
import app.show.ShowState
import app.show.getSurroundingItems
import app.analytics.visitor.AnalyticIdsService
import app.ui3.DisplayMetricsHelper
import app.usecase.GetAppCode
import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastButtonFactory
import com.syvetro.fx.core.models.DefaultLogServiceTag
import contentutils.orStandard
import cast.CastKeys
import cast.CastMediaRequest
import device.ImageUrlResizer
import time.TimeUnits
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.video.core.exception.CastException
import video.player.ChromecastController
import video.player.MediaType2

class OttGoogleCastServiceImpl(
    private val userClaimsService: UserClaimsService,
    private val authenticationServiceProvider: AccountProvider,
    private val userAccountServiceProvider: StateSource,
    private val userMembershipStatusService: UserMembershipStatus,
    private val castService: CastSessionController,
    private val topActivityService: ActivityProvider,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val appContext: Context,
    private val logger: Logger,
    private val resourcesService: ResourceProvider,
    private val appInstanceIdRepository: AppInstanceProvider,
    private val analyticIdsService: AnalyticIdsService,
    private val analyticsActionEventSender: ActionListener,
    private val getAppCode: GetAppCode,
    private val ppid: GetOttAdvertisingId
) : ChromecastController {

    /**
     * Assigned by each castVod call before it is read; reading it before any castVod call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var showServiceKit: ShowPlaybackApi

    /**
     * Route provider last registered by attachCastButton, replaced on each attach.
     */
    private var castRouteProvider: CastRouteCallback? = null

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", OttGoogleCastServiceImpl::class.java.simpleName)
    }

    /**
     * Method to resize image URL to get image optimize for cast
     */
    private fun resizeImageUrl(imageUrl: String): String {
        // Only the width in pixels of the current activity's display is used to size the image.
        val displayMetrics = DisplayMetricsHelper.getDisplayMetrics(topActivityService.currentActivity)
        // A null from the resizer becomes an empty string, so requests always carry a non-null
        // image URL.
        return ImageUrlResizer.applySize(imageUrl, displayMetrics.widthPixels) ?: ""
    }

    private fun getResumePositionSeconds(lineupItemUrl: String, playbackStatuses: List<MediaPlaybackStatus>): Long {
        // Uses the first status whose episodeUrl matches the lineup URL; a completed match or no
        // match gives 0, so an unfinished status at 90 s yields secondsToMillis(90) and a finished
        // one yields secondsToMillis(0).
        val seconds = playbackStatuses.firstOrNull { it.episodeUrl == lineupItemUrl }
            ?.takeIf { !it.isCompleted }
            ?.seekInSeconds ?: 0
        return TimeUnits.secondsToMillis(seconds)
    }

    private suspend fun getAuthToken(): String? {
        val accountManager = authenticationServiceProvider.awaitAccountManager()

        // Authenticated users get the token from getAnonymousToken; a failed Try becomes null, the
        // same result an unauthenticated user gets.
        return if (accountManager.isAuthenticated) {
            userAccountServiceProvider.get().getAnonymousToken().successOrNull()
        } else {
            null
        }
    }

    /**
     * Every key is always sent: a missing rcid, advertising id or plan info becomes an empty
     * string rather than being left out of the map.
     */
    private suspend fun sendUserInfo() {
        val userInfo = mutableMapOf<String, String>()
        val user = authenticationServiceProvider
            .awaitAccountManager()
            .user
        val castKeys = CastKeys

        userInfo[castKeys.applicationIdKey] = "toutv_appmobile_android"
        userInfo[castKeys.visitorIdKey] = analyticIdsService.visitorId

        val rcid = user?.rcid ?: ""

        userInfo[castKeys.rcIdKey] = rcid

        // The right-hand ppid still refers to the constructor property, because a Kotlin local is
        // not in scope inside its own initializer.
        val ppid  = ppid.getOttAdvertisingId() ?: ""
        userInfo[castKeys.ppidKey]= ppid

        val planIds = (user?.planInfo ?: "")
        userInfo[castKeys.planIdsKey]= planIds

        castService.sendMessage(castKeys.userInfoNamespace, userInfo)
    }

    private suspend fun toOttCastMedia(
        showState: ShowState,
        showContentType: ContentType?,
        item: ShowLineupItem,
        claims: String,
        accessToken: String?,
        playbackStatuses: List<MediaPlaybackStatus>,
        currentPosition: Long?,
        hasAlreadyStartedInApp: Boolean
    ): CastMediaRequest {

        // Episodic content (a non-null type other than STANDALONE) shows the show title with the
        // item's call-to-action title as subtitle; standalone or unknown types use the item title
        // and an empty subtitle.
        val title = if (showContentType != ContentType.STANDALONE && showContentType != null) {
            showState.show?.title ?: ""
        } else {
            item.title
        }

        val subtitle = if (showContentType != ContentType.STANDALONE && showContentType != null) {
            item.callToActionTitle
        } else {
            ""
        }

        // LIVETOVOD items map to QUICKTURN and every other source type maps to VOD; this value
        // also selects the app code below.
        val castType = when (item.mediaType) {
            MediaSourceType.LIVETOVOD -> MediaType2.QUICKTURN
            else -> MediaType2.VOD
        }

        val imageUrl = item.imageCard?.let { resizeImageUrl(it.url) } ?: ""
        val mediaId = item.mediaId ?: ""
        val appInstanceId = appInstanceIdRepository.getAppInstanceId() ?: ""
        val rcid = authenticationServiceProvider.awaitAccountManager().user?.rcid
        val duration = item.metadata?.duration ?: 0L
        // Lineup requests always send streamType 1, whereas castMedia sends 1 or 2 depending on
        // completion.
        val credential = 1
        val appCode = getAppCode(castType)
        // An explicit position wins; only a null falls back to the stored resume position. Because
        // castVod passes 0L for non-first items, the lookup runs only for first-item positions
        // that are null.
        val position = currentPosition ?: getResumePositionSeconds(item.url, playbackStatuses)
        val ottMediaUrl = item.url

        return CastMediaRequest(
            title = title,
            subtitle = subtitle,
            mediaId = mediaId,
            imageUrl = imageUrl,
            deviceId = appInstanceId,
            rcId = rcid,
            claims = claims,
            accessToken = accessToken,
            streamDuration = duration,
            streamType = credential,
            position = position,
            appCode = appCode,
            metaDataMediaType = 1,
            ottMediaUrl = ottMediaUrl,
            hasAlreadyStartedInApp = hasAlreadyStartedInApp
        )
    }

    /**
     * Attaches a [CastButton][androidx.mediarouter.app.MediaRouteButton] to the current application.
     *
     * @param castButton the Chromecast button to set up
     */
    override fun attachCastButton(castButton: MediaRouteButton) {
        // When the controller is not ready, a listener keyed by stringify(this) repeats this call
        // after initialization and then unregisters itself.
        if (castService.isInitialized()) {
            CastButtonFactory.setUpMediaRouteButton(appContext, castButton)

            // Registers a provider carrying an active-scan discovery request for the button's routes
            val mRouter = MediaRouter.getInstance(appContext)
            // The true flag requests active scanning for the routes matching the button's
            // selector.
            val mSelector = MediaRouteDiscoveryRequest(castButton.routeSelector, true)
            val mCallback = CastRouteCallback(appContext)
            mCallback.setDiscoveryRequest(mSelector)
            // Removing the previous provider before adding the new one keeps at most one provider
            // from this service registered with the router.
            castRouteProvider?.let { mRouter.removeProvider(it) }
            mRouter.addProvider(mCallback)
            castRouteProvider = mCallback
        } else {

            castService.callbacks.addServiceInitializedListener(stringify(this)) {
                attachCastButton(castButton)
                castService.callbacks.removeServiceInitializedListener(stringify(this))
            }
        }
    }

    /**
     * Lineup items become a cast queue. Failures come back inside the Try, and the kit acquired
     * here is released with force = false once Try.of returns.
     */
    override suspend fun castVod(
        programKey: String,
        currentEpisodePosition: Long?,
        hasAlreadyStartedInApp: Boolean
    ): Try<Boolean> = Try.of {
        val authToken = getAuthToken()
        val userClaims = userClaimsService.getUserClaims()
        val claims = userClaims?.claims ?: ""
        // Stored in the field and released in the also block after Try.of returns, whether or not
        // the body threw.
        showServiceKit = showServiceKitProvider.acquireKit(programKey)
        val showState = showServiceKit.showService.state
        val playbackStatuses = showState.mediaPlaybackStatuses
        val showContentType = showState.show?.contentType

        // A missing selected item or tier counts as standard via orStandard. A user below the
        // item's tier gets a CastException before any message is sent.
        if (!TierAccessChecker.isTierAtLeast(
                itemTier = showState.selectedItem?.tier.orStandard(),
                userTier = userMembershipStatusService.tier
            )
        ) {
            throw CastException.ExtraOrPremiumContentCastException("This content is extra or premium")
        }

        val rcId = authenticationServiceProvider.awaitAccountManager().user

        // Requests no preceding and nine following items, keeping only those available for the
        // user's premium flag; with no user, the flag is false.
        val lineup = showState.getSurroundingItems(
            numberOfPrecedingItems = 0,
            numberOfFollowingItems = 9
        ) { it.isAvailableFor(rcId?.isPremium.orFalse()) }


        val mediaList = mutableListOf<CastMediaRequest>()

        lineup.forEachIndexed { i, lineupItem ->
            val effectiveHasAlreadyStartedInApp = hasAlreadyStartedInApp && (i == 0)
            // Matching is by mediaId, so any later item sharing the first item's mediaId,
            // including a null one, also receives currentEpisodePosition; all other items start at
            // 0L.
            val effectiveCurrentPosition = if (
                lineupItem.mediaId == lineup.firstOrNull()?.mediaId
            ) {
                currentEpisodePosition
            } else {
                0L
            }

            val item = toOttCastMedia(
                showState,
                showContentType,
                lineupItem,
                claims,
                authToken,
                playbackStatuses,
                effectiveCurrentPosition,
                effectiveHasAlreadyStartedInApp
            )
            mediaList.add(item)
        }

        // An empty lineup throws NothingToCastException, and nothing is sent or loaded.
        if (mediaList.isNotEmpty()) {
            // Order when started in app: tracking message, then user info, then the media list
            // load.
            if (hasAlreadyStartedInApp) {
                lineup.firstOrNull()?.let {
                    sendChromeCastConnectedMetrics(
                        analyticIdsService.visitorId,
                        it.url
                    )
                }
            }
            sendUserInfo()
            castService.loadMediaList(mediaList)
        } else {
            throw CastException.NothingToCastException("Unable to load medias because list of medias to cast is empty")
        }
        // The success value of the Try; failures surface as exceptions captured by Try.of.
        true
    }.also {
        showServiceKitProvider.releaseShowService(programKey, force = false)
    }


    /**
     * Casts one media item from caller-supplied values without acquiring a show kit or checking
     * tiers.
     */
    override suspend fun castMedia(
        mediaId: String,
        liveUrl: String,
        mediaType: MediaType2,
        hasAlreadyStartedInApp: Boolean,
        title: String,
        subtitle: String,
        imageUrl: String,
        isCompleted: Boolean,
    ): Try<Boolean> = Try.of {
        val authToken = getAuthToken()
        val userClaims = userClaimsService.getUserClaims()
        val claims = userClaims?.claims ?: ""
        // Completed live media uses credential 1 like VOD; ongoing live uses 2. metaDataMediaType is 0
        // here and 1 for VOD.
        val credential = if (isCompleted) 1 else 2

        // The caller's image URL is resized against the current activity's width before sending.
        val resizedImageUrl = resizeImageUrl(imageUrl)
        val appInstanceId = appInstanceIdRepository.getAppInstanceId() ?: ""
        val rcid = authenticationServiceProvider.awaitAccountManager().user?.rcid
        val appId = getAppCode(mediaType)
        val ottMediaUrl = ""

        val castMedia = CastMediaRequest(
            title = title,
            subtitle = subtitle,
            mediaId = mediaId,
            imageUrl = resizedImageUrl,
            deviceId = appInstanceId,
            rcId = rcid,
            claims = claims,
            accessToken = authToken,
            streamType = credential,
            appCode = appId,
            metaDataMediaType = 0,
            ottMediaUrl = liveUrl ?: ottMediaUrl,
            hasAlreadyStartedInApp = hasAlreadyStartedInApp
        )

        // Only a cast continuing in-app playback sends the tracking message, using the live URL.
        if (hasAlreadyStartedInApp) {
            sendChromeCastConnectedMetrics(analyticIdsService.visitorId, liveUrl)
        }
        sendUserInfo()
        castService.setMedia(castMedia)
        true
    }

    /**
     * Each call sends the tracking message and then dispatches CastDeviceConnectedAction; the
     * caller decides whether to invoke it.
     */
    override fun sendChromeCastConnectedMetrics(visitorId: String, ottMediaUrl: String?) {
        // LinkedHashMap keeps the visitor id first and the media URL second in insertion order.
        val message: MutableMap<String, String> = LinkedHashMap()
        val castKeys = CastKeys

        message[castKeys.visitorIdKey] = visitorId
        // With a null URL, the message carries only the visitor id.
        if (ottMediaUrl != null) {
            message[castKeys.ottMediaUrlKey] = ottMediaUrl
        }

        castService.sendMessage(castKeys.trackingNamespace, message)
        analyticsActionEventSender.dispatch(CastDeviceConnectedAction)
    }
}
