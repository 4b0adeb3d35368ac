/*
 * Wraps a generic InternalPlayerController so it can be used wherever the non-generic
 * TvPlayerController or PlayerController is expected. Almost every member forwards unchanged, so
 * state, call order rules and failures all come from the wrapped controller. The only member with
 * logic of its own is getTvPlayerAdapter, which wires the wrapped controller's ads and then builds
 * a media3 Leanback adapter around its ExoPlayer.
 */
package app.player.adapter

import android.content.Context
import app.player.MediaRegistry
import app.player.PlayerController
import app.player.PlayerErrorListener
import app.player.PlaylistController
import app.player.TvPlayerController
import player.events.PlayerActionListener
import tracks.TrackSelector
import androidx.media3.common.AdViewProvider
import androidx.media3.ui.leanback.LeanbackPlayerAdapter as AdPlaybackView
import androidx.media3.ui.leanback.LeanbackPlayerAdapter as AdView
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import com.syvetro.fx.player.controller.models.SeekSteps
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.MediaRequest

/**
 * Exposes an [InternalPlayerController] through the [TvPlayerController]
 * and [PlayerController] interfaces by delegating every call to it.
 */
class DelegatingPlayerController<T : MediaInfo>(
    private val playerController: InternalPlayerController<T>
) : TvPlayerController, PlayerController {

    override fun load(request: MediaRequest) = playerController.load(request)
    /**
     * The nullable arguments are passed on unchanged, so what a null seek time, context or start
     * flag means is decided by the wrapped controller.
     */
    override fun startPlayback(
        startSeekTimeMs: Long?,
        playbackContext: AnalyticsPlaybackContext?,
        startWhenReady: Boolean?
    ) = playerController.startPlayback(startSeekTimeMs, playbackContext, startWhenReady)

    override fun pause() = playerController.pause()
    override fun play() = playerController.play()
    override fun isPlaying(): Boolean = playerController.isPlaying()
    override fun isBuffering(): Boolean = playerController.isBuffering()
    override fun seekTo(positionInMs: Long) = playerController.seekTo(positionInMs)
    /**
     * These properties use custom getters with no backing field, so each read asks the wrapped
     * controller again and reflects its current position, buffer and state.
     */
    override val currentPosition: Long get() = playerController.currentPosition
    override val contentPosition: Long get() = playerController.contentPosition
    override val bufferedDuration: Long get() = playerController.bufferedDuration
    override val streamingState: PlayerStreamingState get() = playerController.streamingState
    override val trackSelector: TrackSelector get() = playerController.trackSelector
    override val playlistController: PlaylistController get() = playerController.playlistController
    override val mediaRegistry: MediaRegistry get() = playerController.mediaRegistry
    override val state: PlayerControllerState get() = playerController.state
    /**
     * Each call registers the given ad view provider, attaches the player to ads again and returns
     * a new Leanback adapter; updatePeriodMs goes straight to that adapter as its progress update
     * interval in milliseconds, for example 16 for about sixty updates per second.
     */
    override fun getTvPlayerAdapter(activityContext: Context, updatePeriodMs: Int, adViewProvider: AdViewProvider): AdView = run {
        val exoPlayer = playerController.getExoPlayer()
        // The provider is set before attachPlayerToAds runs, so the attach step already has this
        // provider available.
        playerController.setAdViewGroupProvider(adViewProvider)
        playerController.attachPlayerToAds()
        val adView = AdPlaybackView(activityContext, exoPlayer, updatePeriodMs)
        adView
    }

    override fun setShouldReset(shouldReset: Boolean) = playerController.setShouldReset(shouldReset)
    /**
     * The completion callback is handed to the wrapped controller as given, so whether and when it
     * runs, and what its Boolean means, depends on that controller.
     */
    override fun stopPlayback(
        playbackContext: AnalyticsPlaybackContext?,
        onCompleted: ((Boolean) -> Unit)?
    ) = playerController.stopPlayback(playbackContext, onCompleted)

    override fun resetPlayer() = playerController.resetPlayer()
    override fun isLive(): Boolean = playerController.isLive()
    override val duration: Long get() = playerController.duration
    override val bitrate: Int? get() = playerController.bitrate
    override fun setHdVideoEnabled(allowHdVideoTrack: Boolean) = playerController.setHdVideoEnabled(allowHdVideoTrack)
    override fun prepare() = playerController.prepare()
    override fun releasePlayer() = playerController.releasePlayer()
    override val adMarkers: List<AdsMarker> get() = playerController.adMarkers
    override fun setDuration(durationInMs: Long) = playerController.setDuration(durationInMs)
    override val actionListener: PlayerActionListener get() = playerController.actionListener
    override val seekSteps: SeekSteps get() = playerController.seekSteps
    override val errorHandler: PlayerErrorListener get() = playerController.errorHandler
}
