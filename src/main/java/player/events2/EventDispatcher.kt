/*
 * Turns playback callbacks into calls on every registered player listener, adapting the
 * PlaybackEventListener interface to the PlayerListener interface. Each notify method builds a
 * lambda for one listener call and hands it to dispatchEvent, which walks the listener list
 * fetched from eventsNotifier at that moment. A listener that throws is wrapped in an
 * AnalyticsPlayerException and reported to eventsNotifier, and the loop goes on with the next
 * listener. The only state held is the two constructor values, and nothing is cached between
 * events.
 */
package player.events2

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.drm.models.DrmSecurityLevel
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlaylistItem
import com.syvetro.fx.player.tracks.models.Track
import kotlin.reflect.KFunction
import media.timeline.MediaPlaybackState
import player.events.PlaybackEventListener
import player.events.PlayerListener
import app.player.PlayerEventListener as AppsPlayerEventListener

/**
 * eventsNotifier is both the source of listeners and the sink for dispatch errors, while
 * currentMediaCallback is the one value handed to listeners on every player state change.
 */
class EventDispatcher(
    private val eventsNotifier: AppsPlayerEventListener,
    private val currentMediaCallback: MediaPlaybackState
) : PlaybackEventListener {

    /**
     * A getter rather than a stored list, so each dispatch asks eventsNotifier again, and a
     * listener added or removed between events is seen on the next event.
     */
    private val listeners: List<PlayerListener> get() = eventsNotifier.getEventListeners()

    // Notifies every listener; a failing listener is reported without stopping the others.
    private inline fun dispatchEvent(function: KFunction<*>, invoker: (PlayerListener) -> Unit) {
        for (listener in listeners) {
            try {
                invoker(listener)
            } catch (throwable: Throwable) {
                // Catching Throwable means errors as well as exceptions from a listener land here,
                // and the report goes straight to eventsNotifier rather than through this class's
                // notifyErrorThrown.
                val analyticsException = PlayerException.AnalyticsPlayerException(
                    "An error occurred in $function", throwable
                )
                eventsNotifier.notifyErrorThrown(analyticsException)
            }
        }
    }

    /**
     * The ad callbacks forward their arguments unchanged and in the order received, with no checks
     * on positions, counts or durations.
     */
    override fun notifyAdBreakCompleted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        dispatchEvent(PlayerListener::onAdBreakCompleted) { listener ->
            listener.onAdBreakCompleted(adBreakPosition, totalAdsInAdBreak, adTimeOffset, adBreakDuration)
        }
    }

    override fun notifyAdBreakStarted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        dispatchEvent(PlayerListener::onAdBreakStarted) { listener ->
            listener.onAdBreakStarted(adBreakPosition, totalAdsInAdBreak, adTimeOffset, adBreakDuration)
        }
    }

    override fun notifyAdCompleted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDuration: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double
    ) {
        dispatchEvent(PlayerListener::onAdCompleted) { listener ->
            listener.onAdCompleted(adId, adPosition, adBreakPosition, adDuration, totalAdsInAdBreak, adTimeOffset)
        }
    }

    override fun notifyAdStarted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDuration: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double
    ) {
        dispatchEvent(PlayerListener::onAdStarted) { listener ->
            listener.onAdStarted(adId, adPosition, adBreakPosition, adDuration, totalAdsInAdBreak, adTimeOffset)
        }
    }

    override fun notifyAdStateChanged(isPlayingAds: Boolean) {
        // Player type: 4 while ads are playing, else 2
        val playerType = if (isPlayingAds) 4 else 2
        dispatchEvent(PlayerListener::onPlayerTypeChanged) { listener ->
            listener.onPlayerTypeChanged(playerType)
        }
    }

    /**
     * Unlike notifyAdStarted and notifyAdCompleted, this method takes totalAdsInAdBreak before
     * adTimeOffset and puts adDuration last, and onAdTapped is called in that same order. A caller
     * that follows the other ad methods' order would swap the two Double values.
     */
    override fun notifyAdTapped(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adDuration: Double
    ) {
        dispatchEvent(PlayerListener::onAdTapped) { listener ->
            listener.onAdTapped(adId, adPosition, adBreakPosition, totalAdsInAdBreak, adTimeOffset, adDuration)
        }
    }

    override fun notifyDrmInfoChanged(drmInfo: DrmInfo) {
        dispatchEvent(PlayerListener::onDrmInfoChanged) { listener ->
            listener.onDrmInfoChanged(drmInfo)
        }
    }

    /**
     * Delegates to the PlaybackEventListener default instead of dispatching to listeners from this
     * class, so the default decides what a security level change does.
     */
    override fun notifyDrmSecurityLevelChanged(level: DrmSecurityLevel) {
        super.notifyDrmSecurityLevelChanged(level)
    }

    override fun notifyDrmSessionExpired() {
        dispatchEvent(PlayerListener::onDrmSessionExpired) { listener ->
            listener.onDrmSessionExpired()
        }
    }

    /**
     * The label is this dispatcher's own method, so a listener that throws from onPlayerError is
     * reported as a failure in notifyErrorThrown, and that report is passed to eventsNotifier
     * rather than back into this method.
     */
    override fun notifyErrorThrown(exception: PlayerException) {
        dispatchEvent(EventDispatcher::notifyErrorThrown) { listener ->
            listener.onPlayerError(exception)
        }
    }

    /**
     * Taps carry no data and map one to one onto listener callbacks, with fast forward reaching
     * listeners as onForwardTapped.
     */
    override fun notifyFastForwardTapped() {
        dispatchEvent(PlayerListener::onForwardTapped) { listener ->
            listener.onForwardTapped()
        }
    }

    override fun notifyMediaReady(playlistItem: PlaylistItem) {
        // Listeners are only told about an item whose playableMedia is present. For example, an
        // item with a mediaInfo but a null playableMedia produces one error on eventsNotifier and
        // no onMediaReady call.
        if (playlistItem.playableMedia == null) {
            eventsNotifier.notifyErrorThrown(PlayerException.AnalyticsPlayerException("Media is ready but PlayableMedia is null."))
            return
        }
        dispatchEvent(PlayerListener::onMediaReady) { listener ->
            listener.onMediaReady(playlistItem.mediaInfo, playlistItem.playableMedia, playlistItem.playbackContext)
        }
    }

    /**
     * The generic T lets a caller pass any MediaInfo subtype, which listeners receive as is, along
     * with a playbackContext that may be null.
     */
    override fun <T : MediaInfo> notifyMediaRequested(mediaInfo: T, playbackContext: AnalyticsPlaybackContext?) {
        dispatchEvent(PlayerListener::onMediaRequested) { listener ->
            listener.onMediaRequested(mediaInfo, playbackContext)
        }
    }

    /**
     * Next and previous reach listeners as onNextTrackTapped and onPreviousTrackTapped.
     */
    override fun notifyNextTapped() {
        dispatchEvent(PlayerListener::onNextTrackTapped) { listener ->
            listener.onNextTrackTapped()
        }
    }

    override fun notifyPauseTapped() {
        dispatchEvent(PlayerListener::onPauseTapped) { listener ->
            listener.onPauseTapped()
        }
    }

    override fun notifyPlayTapped() {
        dispatchEvent(PlayerListener::onPlayTapped) { listener ->
            listener.onPlayTapped()
        }
    }

    override fun notifyPlayerStateChanged(playerControllerState: PlayerControllerState) {
        // The label is EventDispatcher's method rather than a PlayerListener one, and every
        // listener receives the same currentMediaCallback from the constructor alongside the new
        // state.
        dispatchEvent(EventDispatcher::notifyPlayerStateChanged) { listener ->
            listener.onPlayerStateChanged(playerControllerState, currentMediaCallback)
        }
    }

    override fun notifyPlayerStopping() {
        dispatchEvent(PlayerListener::onPlayerStopping) { listener ->
            listener.onPlayerStopping()
        }
    }

    /**
     * The track is passed through unchanged to each listener.
     */
    override fun notifyPlayingTrackChanged(track: Track) {
        dispatchEvent(PlayerListener::onPlayingTrackChanged) { listener ->
            listener.onPlayingTrackChanged(track)
        }
    }

    override fun notifyPreviousTapped() {
        dispatchEvent(PlayerListener::onPreviousTrackTapped) { listener ->
            listener.onPreviousTrackTapped()
        }
    }

    override fun notifyRewindTapped() {
        dispatchEvent(PlayerListener::onRewindTapped) { listener ->
            listener.onRewindTapped()
        }
    }

    /**
     * Press and release are separate events, so listeners see a seek as two calls, in whatever
     * order the caller sends them.
     */
    override fun notifySeekPressed() {
        dispatchEvent(PlayerListener::onSeekPressed) { listener ->
            listener.onSeekPressed()
        }
    }

    override fun notifySeekReleased() {
        dispatchEvent(PlayerListener::onSeekReleased) { listener ->
            listener.onSeekReleased()
        }
    }
}
