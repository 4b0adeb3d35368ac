/*
 * Decides whether a live broadcast may start and reports the outcome as player events.
 * setLiveServiceProvider must run before tryPlayback, which reads the service through that
 * provider on each access. A missing media id dispatches a fatal error, and a premium stream for a
 * member needing email confirmation is vetoed. Otherwise the start event is dispatched only when
 * the readiness check passes, or else it is wrapped in a veto carrying a retry action. The result
 * is true only when the start event was dispatched, and any thrown error becomes a failure.
 */
package app.live.playback

import app.access.TierAccessChecker
import app.browser.orFalse
import contentutils.orStandard
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import membership.UserMembershipStatus
import video.player.EventDispatcher
import video.player.PlayerEvent2
import video.player.ReadyCheck
import video.player.PlaybackResolution
import adobe.result.Try
import tv.tou.android.video.core.exception.LiveBroadcastException

class LivePlaybackValidatorImpl(
    private val userMembershipStatus: UserMembershipStatus,
    private val playbackValidationService: ReadyCheck,
    private val videoEventHub: EventDispatcher
) : LivePlaybackValidator {

    /**
     * If tryPlayback runs before this is set, the access throws inside the try and comes back as
     * Try.Failure.
     */
    private lateinit var getLiveService: () -> LiveService

    override fun setLiveServiceProvider(getLiveService: () -> LiveService) {
        this.getLiveService = getLiveService
    }

    override suspend fun tryPlayback(): Try<Boolean> = try {
        var validated = false
        // A cancelled coroutine skips every check and returns Success(false) without dispatching
        // anything.
        if (coroutineContext.isActive) {
            val mediaId = getLiveService().mediaId
            if (mediaId == null) {
                videoEventHub.dispatch(
                    PlayerEvent2.FatalException(
                        LiveBroadcastException.CannotFindLiveServiceException(
                            "Selected live id media is missing to play the broadcast"
                        )
                    )
                )
            } else {
                val tier = getLiveService().accessInfo.orStandard()
                val userMembershipLevel = userMembershipStatus.tier
                // When this check fails, no event is dispatched and the result stays false.
                if (TierAccessChecker.isTierAtLeast(tier, userMembershipLevel)) {
                    // Only premium streams are held back for an unconfirmed email; others go on to
                    // the start event.
                    if (userMembershipStatus.isEmailConfirmationNeeded() && getLiveService().accessInfo?.isPremium.orFalse()) {
                        videoEventHub.dispatch(
                            PlayerEvent2.StartEvent.StartVetoed(
                                PlaybackResolution.MemberAccountNeedsConfirmation(userMembershipStatus.userId.orEmpty())
                            )
                        )
                    } else {
                        val event = PlayerEvent2.StartEvent.LiveStart(
                            channelKey = "MainChannel",
                            liveFeedIdMedia = mediaId,
                            pageTrackingName = getLiveService().title,
                            isCompleted = getLiveService().isLive
                        )

                        // This is the only path that sets validated; the veto below carries the
                        // same start event so it can be dispatched later.
                        if (playbackValidationService.isReady()) {
                            videoEventHub.dispatch(event)
                            validated = true
                        } else {
                            videoEventHub.dispatch(
                                PlayerEvent2.StartEvent.StartVetoed(
                                    PlaybackResolution.PreferredNetworkConfigurationUnmatched(LivePlaybackEventAction(event))
                                )
                            )
                        }
                    }
                }
            }
        }

        Try.Success(validated)
    } catch (e: Throwable) {
        Try.Failure(e)
    }

    /**
     * Invoking it dispatches the held start event on the validator's event hub, without running
     * the readiness check again.
     */
    private inner class LivePlaybackEventAction(private val liveStart: PlayerEvent2.StartEvent.LiveStart) : () -> Unit {
        private fun publishEvent() {
            videoEventHub.dispatch(liveStart)
        }

        override fun invoke() = publishEvent()
    }
}
