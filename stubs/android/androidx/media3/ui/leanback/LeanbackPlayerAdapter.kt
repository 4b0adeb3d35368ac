// Stand-in for androidx.media3.ui.leanback.LeanbackPlayerAdapter (media3-ui-leanback is not served): a leanback
// PlayerAdapter over a media3 Player, polling the position every updatePeriodMs while progress updates are on.
package androidx.media3.ui.leanback

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

open class LeanbackPlayerAdapter(
    private val context: Context,
    private val player: Player,
    private val updatePeriodMs: Int
) : PlayerAdapter(), Runnable {

    private val handler = Handler(Looper.getMainLooper())
    private var lastNotifiedPreparedState = false

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            notifyStateChanged()
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                callback.onDurationChanged(this@LeanbackPlayerAdapter)
                callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
                callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
            }
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
                callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
                callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            callback.onError(this@LeanbackPlayerAdapter, error.errorCode, error.message ?: "")
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            callback.onVideoSizeChanged(this@LeanbackPlayerAdapter, videoSize.width, videoSize.height)
        }
    }

    /**
     * Media3's adapter also takes a SurfaceHolderGlueHost's surface holder to give the player its
     * video surface, and sends the current state as soon as it is attached. This stub only adds
     * the listener, so the first state reaches the callback only with the player's next event.
     */
    override fun onAttachedToHost(host: PlaybackGlueHost) {
        player.addListener(listener)
    }

    override fun onDetachedFromHost() {
        player.removeListener(listener)
        handler.removeCallbacks(this)
        lastNotifiedPreparedState = false
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        handler.removeCallbacks(this)
        if (enabled) handler.postDelayed(this, updatePeriodMs.toLong())
    }

    override fun isPlaying(): Boolean {
        val state = player.playbackState
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.playWhenReady
    }

    override fun getDuration(): Long {
        val durationMs = player.duration
        return if (durationMs == C.TIME_UNSET) -1 else durationMs
    }

    override fun getCurrentPosition(): Long =
        if (player.playbackState == Player.STATE_IDLE) -1 else player.currentPosition

    override fun getBufferedPosition(): Long = player.bufferedPosition

    override fun play() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        else if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition(player.currentMediaItemIndex)
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) player.play()
    }

    override fun pause() {
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) player.pause()
    }

    override fun seekTo(positionInMs: Long) {
        if (player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) player.seekTo(positionInMs)
    }

    override fun isPrepared(): Boolean = player.playbackState != Player.STATE_IDLE

    override fun run() {
        callback.onCurrentPositionChanged(this)
        callback.onBufferedPositionChanged(this)
        handler.postDelayed(this, updatePeriodMs.toLong())
    }

    private fun notifyStateChanged() {
        val playbackState = player.playbackState
        val prepared = isPrepared
        if (lastNotifiedPreparedState != prepared) {
            lastNotifiedPreparedState = prepared
            callback.onPreparedStateChanged(this)
        }
        callback.onPlayStateChanged(this)
        callback.onBufferingStateChanged(this, playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_ENDED) callback.onPlayCompleted(this)
    }
}
