/*
 * Fetches ads for a media item. It reads the login state and user claims, then picks the ads
 * request by media type. Each request gets the user advertising ID as ppid and the
 * GetGoogleAdvertisingId value. The result becomes an AdsResponse or null, and failures are
 * logged.
 */
package app.advertising

import adobe.result.Try
import ads.AdsResponse
import app.ads2.AdsService
import app.authentication.AuthenticatedUserProvider
import claims.UserClaimsService
import com.syvetro.fx.core.models.DefaultLogServiceTag
import logging.Logger
import video.player.MediaType2
import video.player.OttMediaInfo

class GetVideoAdvertisement(
    private val getUser: AuthenticatedUserProvider,
    private val getUserAdvertisingId: GetUserAdvertisingId,
    private val adsRepository: AdsService,
    private val logger: Logger,
    private val userClaimsService: UserClaimsService,
    private val getGAID: GetGoogleAdvertisingId
) {

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", GetVideoAdvertisement::class.java.simpleName)
    }

    suspend fun fetch(mediaInfo: OttMediaInfo): AdsResponse? {
        // Login state only checks that a user object exists. The claims may be null and are passed
        // on as they are.
        val isUserLoggedIn = getUser.getUser() != null
        val wtToken = userClaimsService.getUserClaims()?.claims

        val adsResult = when (mediaInfo.mediaType) {
            MediaType2.LIVE -> {
                // Live items without a liveStreamId return null before any ID lookup or request.
                val liveStreamId = mediaInfo.liveStreamId ?: return null
                val ppid = getUserAdvertisingId.getAdvertisingId()

                adsRepository.getLiveStreamAds(liveStreamId, wtToken, ppid, getGAID.getGoogleAdvertisingId(), isUserLoggedIn)
            }
            MediaType2.LIVE_EVENT -> {
                val embeddedEventId = mediaInfo.liveStreamId ?: return null
                val ppid = getUserAdvertisingId.getAdvertisingId()

                adsRepository.getLiveAds(embeddedEventId, wtToken, ppid, getGAID.getGoogleAdvertisingId(), isUserLoggedIn)
            }
            else -> {
                val showId = mediaInfo.showUrl ?: ""
                // The item ID is the text after the last slash, so "x/y/42" gives "42". A URL with
                // no slash is used whole, and a missing URL becomes an empty string.
                val ottId = mediaInfo.itemUrl?.substringAfterLast("/") ?: ""
                val ppid = getUserAdvertisingId.getAdvertisingId()

                adsRepository.getShowAds(showId, ottId, wtToken, ppid, getGAID.getGoogleAdvertisingId(), isUserLoggedIn)
            }
        }

        // A success with neither url nor customParameters counts as no advertisement.
        return when (adsResult) {
            is Try.Success -> adsResult.value.takeIf { it.url != null || it.customParameters != null }
            is Try.Failure -> {
                logger.error(TAG, adsResult.exception)
                null
            }
        }
    }
}
