/*
 * Translates Media3 player callbacks into the app's own state, error, seek, cue, track, timeline
 * and speed notifications, each sent through an optional lambda given at construction. Playback
 * errors are sorted by cause, error-code range and renderer or unexpected exception type into a
 * PlayerException subtype. Before some of them are reported, the player is prepared again as a
 * silent retry, limited by a count kept in retryCounts. That count is cleared when playback
 * reaches READY or ENDED, so each run of failures gets a fresh retry budget. Emitted states depend
 * on the playback state, playWhenReady, isPlayingAds and the playlist controller's position.
 */
package media.timeline

import androidx.media3.common.text.CueGroup as BackgroundDtoMapper
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import app.player.PlaylistController
import com.syvetro.fx.player.controller.models.LoadablePlayableMediaException
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerPlaybackParameters

/**
 * Register as a Player.Listener on the same player passed in here, because the class calls
 * player.prepare() and reads player.isPlaying and playWhenReady from it. Any listener left null is
 * simply skipped. isPlayingAds is required and is asked at each play/pause event.
 */
class PlayerEventAdapter(
    private val player: Player,
    private val playlistManager: PlaylistController,
    private val playbackParametersListener: ((PlayerPlaybackParameters) -> Unit)? = null,
    private val stateListener: ((PlayerControllerState) -> Unit)? = null,
    private val seekListener: ((Long) -> Unit)? = null,
    private val timelineListener: (() -> Unit)? = null,
    private val tracksListener: (() -> Unit)? = null,
    private val cuesListener: ((BackgroundDtoMapper) -> Unit)? = null,
    private val errorListener: ((PlayerException) -> Unit)? = null,
    private val isPlayingAds: () -> Boolean
) : Player.Listener {

    /**
     * Holds retry counters between errors. Entries are added only through incrementRetryCount and
     * removed only by clear() on READY or ENDED.
     */
    private val retryCounts = mutableMapOf<String, Int>()

    // Every error type shares the same counter under a single fixed key.
    private fun getRetryCount(throwable: Throwable) =
        retryCounts.getOrPut("javaClass") { 0 }

    /**
     * Sends exactly one DRM error to errorListener. The 401 branch sends its own error and returns
     * early. Every other branch yields a value that the trailing also block sends.
     */
    private fun reportDrmError(drmException: DrmSession.DrmSessionException) {
        val drmError: PlayerException.DrmException
        // The session exception's cause, not the session exception itself, decides the subtype.
        // Only the else branch wraps the outer drmException.
        val throwable = drmException.cause

        when (throwable) {
            is PlayerException.DrmException.NullDrmLicenceException -> throwable

            is HttpDataSource.InvalidResponseCodeException -> {
                // A 401 response becomes InvalidDrmLicenceException carrying the status code. For
                // example, 401 goes here, while 403 or 500 falls through to
                // HttpDataSourceDrmException below.
                if (throwable.responseCode == 401) {
                    drmError = PlayerException.DrmException.InvalidDrmLicenceException(
                        throwable.message,
                        throwable,
                        throwable.responseCode
                    )
                    errorListener?.invoke(drmError)
                    return
                }

                PlayerException.DrmException.HttpDataSourceDrmException(
                    throwable.message,
                    throwable
                )
            }

            is HttpDataSource.HttpDataSourceException -> {
                PlayerException.DrmException.HttpDataSourceDrmException(
                    throwable.message,
                    throwable
                )
            }

            is NotProvisionedException -> {
                PlayerException.DrmException.NotProvisionedDrmException(
                    throwable.message,
                    throwable
                )
            }

            is MediaDrmResetException -> {
                PlayerException.DrmException.MediaResetDrmException(throwable.message, throwable)
            }

            is MediaDrm.MediaDrmStateException -> {
                PlayerException.DrmException.MediaStateDrmException(throwable.message, throwable)
            }

            else -> {
                // Covers a null cause and any cause type not matched above. The message and
                // exception are taken from the session exception because the cause may be absent.
                PlayerException.DrmException.UnexpectedDrmException(
                    drmException.message,
                    drmException
                )
            }
        }.also { errorListener?.invoke(it) }
    }

    /**
     * Reads the current value through getRetryCount, so the first call stores 1.
     */
    private fun incrementRetryCount(throwable: Throwable) {
        retryCounts["javaClass"] = getRetryCount(throwable) + 1
    }

    /**
     * Ads take priority over content. If playWhenReady is set but the player is not actually
     * playing, for example while buffering, no state is emitted.
     */
    private fun notifyPlayingState() = when {
        isPlayingAds() -> stateListener?.invoke(PlayerControllerState.PLAYING_AD)
        player.isPlaying -> stateListener?.invoke(PlayerControllerState.PLAYING_CONTENT)
        else -> null
    }

    /**
     * Gives how many silent retries an error type may use. A video decoder error gets 2 only when
     * its cause is an ExoPlaybackException whose renderer reported the format as handled.
     * Otherwise it gets 0, which means no retry.
     */
    private fun getMaxRetries(throwable: Throwable) = when (throwable) {
        is PlayerException.ExoPlayerException.RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException -> {
            val exception = throwable.cause as? ExoPlaybackException
            if (exception?.rendererFormatSupport == C.FORMAT_HANDLED) 2 else 0
        }

        is PlayerException.ExoPlayerException.RendererExoPlayerException.DecoderInitializationRendererExoPlayerException,
        is PlayerException.ExoPlayerException.SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException,
        is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException,
        is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException -> 1

        else -> 0
    }

    /**
     * Both conditions must hold: the exception implements SilentRetry and its flag is already true
     * when built. Each true result uses up one retry.
     */
    private fun shouldSilentRetry(exception: PlayerException.ExoPlayerException) =
        if (exception is PlayerException.SilentRetry && exception.isSilentRetry) {
            // Worked example: an InvalidResponseCode error for a 404 has a maximum of 1. The first
            // occurrence sees 0 < 1, stores 1 and retries. A repeat before READY sees 1 < 1 as
            // false and is reported as final.
            if (getRetryCount(exception) < getMaxRetries(exception)) {
                incrementRetryCount(exception)
                true
            } else {
                false
            }
        } else {
            false
        }

    /**
     * Overwrites the exception's flag with the decision, so the listener that receives it next can
     * tell a retried error from a final one.
     */
    private fun handleSilentRetry(playerException: PlayerException.ExoPlayerException) {
        if (playerException is PlayerException.SilentRetry) {
            playerException.isSilentRetry = shouldSilentRetry(playerException)
            // prepare() runs before the error is reported, so the retry is already under way when
            // the listener hears of it.
            if (playerException.isSilentRetry) player.prepare()
        }
    }

    /**
     * Only BUFFERING, ENDED and IDLE emit a state here. Playing and paused states are emitted from
     * onEvents.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> stateListener?.invoke(PlayerControllerState.BUFFERING)
            // Reaching READY means the last retry worked, so the retry budget is reset for the
            // next failure.
            Player.STATE_READY -> retryCounts.clear()

            Player.STATE_ENDED -> {
                stateListener?.invoke(PlayerControllerState.END_OF_MEDIA)
                // END_OF_MEDIA is always sent first; END_OF_PLAYLIST follows only when the
                // controller has no next item.
                if (!playlistManager.hasNext())
                    stateListener?.invoke(PlayerControllerState.END_OF_PLAYLIST)
                retryCounts.clear()
            }

            Player.STATE_IDLE -> {
                // IDLE at the first playlist index is reported as IDLE; IDLE at any later index is
                // reported as STOPPED.
                if (playlistManager.getCurrentIndex() == 0)
                    stateListener?.invoke(PlayerControllerState.IDLE)
                else
                    stateListener?.invoke(PlayerControllerState.STOPPED)
            }
        }
    }

    /**
     * error.run makes message, cause and errorCode refer to the PlaybackException inside this
     * block.
     */
    override fun onPlayerError(error: PlaybackException): Unit = error.run {
        // Without an error listener, nothing is mapped and no silent retry is attempted, because
        // handleSilentRetry is never reached.
        if (errorListener == null) return
        // These two causes are forwarded directly and skip the error-code mapping and the retry
        // logic.
        when (val errorCause = cause) {
            is DrmSession.DrmSessionException -> {
                reportDrmError(errorCause)
                return
            }

            is LoadablePlayableMediaException -> {
                // The wrapper is removed and its own cause is passed on unchanged.
                errorListener.invoke(errorCause.cause)
                return
            }
        }

        // Behind-live-window is matched by exact code before the ranges. The 2000–2999 range holds
        // Media3's I/O codes and 3000–3999 holds its parsing codes. Every other code is classified
        // by the ExoPlaybackException type further down.
        val exceptionToSend = when (errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW ->
                PlayerException.ExoPlayerException.BehindLiveWindowExoPlayerException(
                    message,
                    error
                )

            in 2000 until 3000 -> {
                when (errorCode) {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException(
                            cause?.message,
                            error
                        )

                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException(
                            cause?.message,
                            error
                        )

                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.FileNotFoundSourceExoPlayerException(
                            cause?.message,
                            error
                        )

                    PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                        // The status code is null when the cause is not an
                        // InvalidResponseCodeException. A null code matches neither listed value.
                        val responseCode = (cause as? HttpDataSource.InvalidResponseCodeException)
                            ?.responseCode
                        val exceptionsWithNotFound = listOf<Int>(
                            403, 404
                        )
                        // 403 and 404 mark the error as eligible for a silent retry. Other codes
                        // such as 500, or a null code, do not.
                        val isNotFound = exceptionsWithNotFound.contains(responseCode)
                        PlayerException.ExoPlayerException.SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException(
                            cause?.message,
                            error,
                            responseCode,
                            isSilentRetry = isNotFound
                        )
                    }

                    else ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.UnknownSourceExoPlayerException(
                            message,
                            error
                        )
                }
            }

            in 3000 until 4000 -> {
                when (errorCode) {
                    PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.MalformedMediaContainerParsingExoPlayerException(
                            message,
                            error
                        )

                    PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.MalformedManifestParsingExoPlayerException(
                            message,
                            error
                        )

                    PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.UnsupportedMediaContainerParsingExoPlayerException(
                            message,
                            error
                        )

                    PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.UnsupportedManifestParsingExoPlayerException(
                            message,
                            error
                        )

                    else ->
                        PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.UnknownParsingExoPlayerException(
                            message,
                            error
                        )
                }
            }

            else -> when {
                // Errors not raised by ExoPlayer itself have no type or inner exception to
                // inspect.
                error !is ExoPlaybackException ->
                    PlayerException.ExoPlayerException.UnexpectedExoPlayerException(message, error)

                // The checks run in order. A MediaCodec.CodecException, which is an
                // IllegalStateException, matches the IllegalStateException case before any later
                // one.
                error.type == ExoPlaybackException.TYPE_RENDERER -> when (error.rendererException) {
                    is MediaCodecRenderer.DecoderInitializationException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.DecoderInitializationRendererExoPlayerException(
                            message,
                            error
                        )

                    is MediaCodec.CryptoException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException(
                            message,
                            error
                        )

                    is AudioSink.InitializationException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkInitializationRendererExoPlayerException(
                            message,
                            error
                        )

                    is IllegalStateException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.IllegalStateRendererExoPlayerException(
                            message,
                            error
                        )

                    is AudioSink.WriteException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkWriteRendererExoPlayerException(
                            message,
                            error
                        )

                    is MediaCodecVideoDecoderException ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException(
                            message,
                            error
                        )

                    else ->
                        PlayerException.ExoPlayerException.RendererExoPlayerException.UnexpectedRendererExoPlayerException(
                            message,
                            error
                        )
                }

                // The nested when checks MediaCodec.CodecException and MediaDrmStateException
                // before the generic IllegalStateException. Both are IllegalStateException
                // subclasses and would otherwise be absorbed by it.
                error.type == ExoPlaybackException.TYPE_UNEXPECTED -> when (error.unexpectedException) {
                    is IllegalArgumentException ->
                        PlayerException.ExoPlayerException.ExoPlayerIllegalArgumentException(
                            message,
                            error
                        )

                    is ArrayIndexOutOfBoundsException ->
                        PlayerException.ExoPlayerException.ExoPlayerArrayIndexOutOfBoundsException(
                            message,
                            error
                        )

                    is MediaCodec.CryptoException ->
                        PlayerException.ExoPlayerException.ExoPlayerMediaCodecCryptoException(
                            message,
                            error
                        )

                    else -> when (error.unexpectedException) {
                        is MediaCodec.CodecException ->
                            PlayerException.ExoPlayerException.ExoPlayerMediaCodecException(
                                message,
                                error
                            )

                        is MediaDrm.MediaDrmStateException ->
                            PlayerException.ExoPlayerException.ExoPlayerMediaDrmStateException(
                                message,
                                error
                            )

                        is IllegalStateException ->
                            PlayerException.ExoPlayerException.ExoPlayerIllegalStateException(
                                message,
                                error
                            )

                        else ->
                            PlayerException.ExoPlayerException.UnexpectedExoPlayerException(
                                message,
                                error
                            )
                    }
                }

                else ->
                    PlayerException.ExoPlayerException.UnexpectedExoPlayerException(message, error)
            }
        }
        // The retry decision must happen before sending, since it sets the isSilentRetry flag the
        // listener reads.
        handleSilentRetry(exceptionToSend)
        errorListener.invoke(exceptionToSend)
    }

    /**
     * Handles batched events. Timeline changes are forwarded here rather than in
     * onTimelineChanged.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_TIMELINE_CHANGED))
            timelineListener?.invoke()

        // Play/pause is re-checked whenever playWhenReady or the playback state changes. When
        // playWhenReady is false, every such change emits PAUSED.
        if (events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED))
            when {
                player.playWhenReady -> notifyPlayingState()
                else -> stateListener?.invoke(PlayerControllerState.PAUSED)
            }
    }

    /**
     * Left empty on purpose, since timeline changes are forwarded from onEvents.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /**
     * The listener takes no arguments; it is only told that tracks changed. The elvis operator
     * keeps the return type Unit when the listener is null.
     */
    override fun onTracksChanged(tracks: Tracks) = tracksListener?.invoke() ?: Unit

    /**
     * Only the speed is copied into PlayerPlaybackParameters. Other fields of the Media3
     * parameters are not passed on.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) =
        playbackParametersListener?.invoke(
            PlayerPlaybackParameters(
                speed = playbackParameters.speed,
            ),
        ) ?: Unit

    /**
     * Only seek discontinuities are forwarded, with the new position in milliseconds. Automatic
     * transitions and other reasons are ignored.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = when (reason) {
        Player.DISCONTINUITY_REASON_SEEK -> seekListener?.invoke(newPosition.positionMs) ?: Unit
        else -> Unit
    }

    /**
     * The cue group is passed through unchanged.
     */
    override fun onCues(cueGroup: BackgroundDtoMapper) = cuesListener?.invoke(cueGroup) ?: Unit
}
