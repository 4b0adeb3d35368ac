/*
 * Live content service that reacts to player start events by either explaining why playback was
 * refused or opening the live channel screen. The base class obtains the surface through
 * createMediaPresenter, which always returns one shared object whose onEvent dispatches on the
 * event type. Refusals show a dialog or navigation using the inherited context, fragment manager
 * and resources. Dialog buttons either resend the confirmation email in coroutineScope or signal
 * the playback channel. Starting a live channel first signals the live lineup channel, then
 * navigates with a bundle holding the channel key and tracking name.
 */
package video.live

import android.os.Bundle
import app.authentication.ResendConfirmationEmail
import app.auth2.UserTierService
import app.cast2.CastStateObserver
import app.live.playback.LivePlaybackValidator
import app.live.playback.LiveService
import app.resources3.StringIds
import appconfiguration.ApiConfigurationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import device.DeviceInfo
import livevideo.BaseVideoLiveContentService
import messages.DisplayMessageService
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import tv.tou.android.shared.views.widgets.TouTvDialogs
import video.player.ChromecastController
import video.player.EventDispatcher
import video.player.PlaybackResolution
import video.player.PlaybackSurface
import video.player.PlayerEvent2
import navigation.UriNavigationUseCase

class VideoLiveContentImpl(
    videoEventHub: EventDispatcher,
    private val displayMessageService: DisplayMessageService,
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val resendConfirmationEmail: ResendConfirmationEmail,
    private val castDeviceStateService: CastStateObserver,
    private val ottGoogleCastService: ChromecastController,
    private val coroutineScope: CoroutineScope,
    userTierService: UserTierService,
    liveService: LiveService,
    livePlaybackValidator: LivePlaybackValidator,
    apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
) : BaseVideoLiveContentService(
    videoEventHub,
    liveService,
    livePlaybackValidator,
    apiConfiguration,
    userTierService,
    uriNavigationUseCase,
    coroutineScope,
) {

    /**
     * Created once, so every createMediaPresenter call hands out the same surface. Events other
     * than StartVetoed and LiveStart are ignored.
     */
    private val playbackSurface: PlaybackSurface = object : PlaybackSurface {
        override fun onEvent(event: PlayerEvent2) {
            when (event) {
                is PlayerEvent2.StartEvent.StartVetoed -> showPlaybackReason(event.reason)
                is PlayerEvent2.StartEvent.LiveStart -> openLiveChannel(event.channelKey, event.pageTrackingName)
                else -> Unit
            }
        }
    }

    override fun createMediaPresenter(): PlaybackSurface = playbackSurface

    private fun onNavigateToWifiSettingsClicked() {
        // trySend returns at once without suspending, so it can be called from a dialog click
        // handler. Its result is not checked.
        getPlaybackChannel().trySend(Unit)
    }

    private fun onResendEmailButtonClicked() {
        // The outcome is reported through the message service. True shows the success message and
        // false the failure error, both with duration -1.
        coroutineScope.launch {
            val sendSuccessful = resendConfirmationEmail()
            if (sendSuccessful) {
                displayMessageService.showMessageRes(StringIds.resendEmailSuccess, duration = -1)
            } else {
                displayMessageService.showErrorRes(StringIds.resendEmailFailure, duration = -1)
            }
        }
    }

    private fun showPlaybackReason(reason: PlaybackResolution) {
        // Copies the inherited properties into locals so the null checks smart-cast them. If any
        // of them is null, the reason is dropped without showing anything.
        val context = context
        val fragmentManager = fragmentManager
        val resources = resources
        if (context == null || fragmentManager == null || resources == null) {
            return
        }
        when (reason) {
            is PlaybackResolution.MemberAccountNeedsConfirmation -> {
                // On Android devices the purchase screen opens in place of the email verification
                // dialog.
                if (DeviceInfo.isAndroid) {
                    uriNavigationUseCase.showPurchase(false)
                } else {
                    TouTvDialogs.showEmailVerificationDialog(
                        context,
                        fragmentManager,
                        resources,
                        ::onResendEmailButtonClicked,
                        null,
                        email = reason.email
                    )
                }
            }
            is PlaybackResolution.PreferredNetworkConfigurationUnmatched -> {
                // The primary action runs reason.onResolved, and the secondary action signals
                // the playback channel.
                TouTvDialogs.showPrimaryAndSecondaryActionDialog(
                    fragmentManager,
                    resources,
                    reason.onResolved,
                    ::onNavigateToWifiSettingsClicked
                )
            }
            else -> Unit
        }
    }

    private fun launchLiveChannelScreen(channelKey: String, pageTrackingName: String) {
        val bundle = Bundle().also {
            it.putString("live_channel_key", channelKey)
            it.putString("analytics_page_tracking_name", pageTrackingName)
        }
        uriNavigationUseCase.openVideo(bundle)
    }

    /**
     * Signals the live lineup channel first, then navigates. Because trySend does not block,
     * navigation proceeds even if the signal cannot be delivered.
     */
    private fun openLiveChannel(channelKey: String, pageTrackingName: String) {
        getLiveLineupChannel().trySend(Unit)
        launchLiveChannelScreen(channelKey, pageTrackingName)
    }
}
