/*
 * Decides whether the selected show item may start and reports the outcome through the event
 * dispatcher. tryPlayback runs its checks in this order: coroutine still active, selected item URL
 * present, tier, the email-related check, then readiness. Only the readiness check can return
 * true, after dispatching ShowStart. setShowStateProvider must be called before tryPlayback.
 */
package app.show

import adobe.result.Try
import app.access.TierAccessChecker
import contentutils.orStandard
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import membership.UserMembershipStatus
import tv.tou.android.video.core.exception.ShowException
import video.player.EventDispatcher
import video.player.PlaybackContext2
import video.player.PlaybackResolution
import video.player.PlayerEvent2
import video.player.ReadyCheck

/**
 * Implementation of ShowPlaybackValidator.
 */
class ShowPlaybackValidatorServiceImpl(
    private val userMembershipStatus: UserMembershipStatus,
    private val playbackValidationService: ReadyCheck,
    private val videoEventHub: EventDispatcher
) : ShowPlaybackValidator {
    /**
     * Reading this lateinit property before setShowStateProvider has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getShowState: () -> ShowState
    
    override fun setShowStateProvider(getShowState: () -> ShowState) {
        this.getShowState = getShowState
    }
    
    override suspend fun tryPlayback(playbackContext: PlaybackContext2): Try<Boolean> {
        return Try tryPlayback@{
            // A cancelled caller gets false, and no event is dispatched.
            if (!currentCoroutineContext().isActive) {
                return@tryPlayback false
            }
            val itemUrl = getShowState().selectedItem?.url
                if (itemUrl == null) {
                    videoEventHub.dispatch(
                        PlayerEvent2.FatalException(ShowException.CannotFindShowServiceException("Selected item url is missing to play a show"))
                    )
                    return@tryPlayback false
                }

                // The state is read again here, so this tier comes from whatever the provider
                // returns now, passed through orStandard.
                val requiredTier = getShowState().selectedItem?.tier.orStandard()
                val userTier = userMembershipStatus.tier
                // A user below the required tier is refused silently, with no event.
                if (!TierAccessChecker.isTierAtLeast(requiredTier, userTier)) {
                    return@tryPlayback false
                }
                val isEmailValidated = userMembershipStatus.isEmailConfirmationNeeded()
                // When this check passes, the start is vetoed with a resolution carrying the user
                // id, or orEmpty's result when that id is null.
                if (TierAccessChecker.canAccessWithValidatedEmail(requiredTier, userTier, isEmailValidated)) {
                    val email = userMembershipStatus.userId.orEmpty()
                    videoEventHub.dispatch(
                        PlayerEvent2.StartEvent.StartVetoed(PlaybackResolution.MemberAccountNeedsConfirmation(email))
                    )
                    return@tryPlayback false
                }

                val trackingName = getShowState().trackingName
                val startEvent = PlayerEvent2.StartEvent.ShowStart(playbackContext, itemUrl, trackingName)

                if (playbackValidationService.isReady()) {
                    videoEventHub.dispatch(startEvent)
                    return@tryPlayback true
                } else {
                    // The veto carries a callback that dispatches the same ShowStart event, so the
                    // start can be replayed later without running these checks again.
                    videoEventHub.dispatch(
                        PlayerEvent2.StartEvent.StartVetoed(
                            PlaybackResolution.PreferredNetworkConfigurationUnmatched { videoEventHub.dispatch(startEvent) }
                        )
                    )
                    return@tryPlayback false
                }
        }
    }
}
