package player.events

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.drm.models.DrmSecurityLevel
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.tracks.models.Track
import androidx.media3.exoplayer.analytics.AnalyticsListener as BasePlayerListener
import media.timeline.MediaPlaybackState

/**
 * Allows external entities to listen to playback events occuring within the playback.
 */
interface PlayerListener: BasePlayerListener {

    // Player actions
    /**
     * Fired when the playback player changes state.
     *
     * @param playerState The new controller state.
     * @param currentMediaCallback The media that changed state.
     */
    fun onPlayerStateChanged(playerState: PlayerControllerState, currentMediaCallback: MediaPlaybackState) { }

    /**
     * Fired whenever a playback exception is thrown during or before playback.
     *
     * @param error The exception that was thrown.
     */
    fun onPlayerError(error: PlayerException) { }

    /**
     * Fired when the player is about to stop playback.
     */
    fun onPlayerStopping() { }

    /**
     * Fired when the type changed during a remote playback
     *
     * @param playerType The new player type
     */
    fun onPlayerTypeChanged(playerType: Int) { }

    /**
     * Fired before a media is requested for playback.
     *
     * @param mediaInfo the media information.
     * @param playbackContext the playback context.
     */
    fun onMediaRequested(mediaInfo: MediaInfo, playbackContext: AnalyticsPlaybackContext?) { }

    /**
     * Fired when the media is ready to start playback
     * @param mediaInfo The requested media content info
     * @param playableMedia The item ready to be played
     * @param playbackContext The playback context.
     */
    fun onMediaReady(mediaInfo: MediaInfo, playableMedia: PlayableMedia, playbackContext: AnalyticsPlaybackContext?) { }

    /**
     * Fired when the list of DRM info changes.
     *
     * @param drmInfo The list of DRM info. If empty, the media is not DRM protected.
     */
    fun onDrmInfoChanged(drmInfo: DrmInfo) { }

    /**
     * Fired when the active DRM security level changes
     *
     * @param drmSecurityLevel The new [DrmSecurityLevel]
     */
    fun onDrmSecurityLevelChanged(drmSecurityLevel: DrmSecurityLevel) { }

    /**
     * Fired when the DRM session expires.
     */
    fun onDrmSessionExpired() { }

    /**
     * Fired when the playing track changed while playing
     *
     * @param track The video or audio track that changed
     */
    fun onPlayingTrackChanged(track: Track) { }

    /**
     * Fired when an advertisement is tapped
     * @param adId The identifier of the tapped ad
     * @param adPosition The position of the ad, in its group
     * @param adBreakPosition The position of the group
     * @param totalAdsInAdBreak The number of ads in the group
     * @param adTimeOffset The offset of the tapped ad
     * @param adDuration The duration of the tapped ad
     */
    fun onAdTapped(adId: String, adPosition: Int, adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adDuration: Double) { }

    /**
     * Fired when an ad break begins.
     * @param adBreakPosition  The Ad Break position
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     * @param adBreakDuration in seconds
     * </p>
     */
    fun onAdBreakStarted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double) { }

    /**
     * Fired when the last ad for current break completed
     *
     * @param adBreakPosition   The Ad Break position
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     * @param adBreakDuration in seconds
     */
    fun onAdBreakCompleted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double) { }

    /**
     * Fired when the ad start playing.
     *
     * @param adId The current Ad id (example: `v-dfp-99799236`, or `adId`)
     * @param adPosition The Ad position in the current ad break
     * @param adBreakPosition The Ad Break position
     * @param adDurationInSeconds in seconds
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     */
    fun onAdStarted(adId: String, adPosition: Int, adBreakPosition: Int, adDurationInSeconds: Double, totalAdsInAdBreak: Int, adTimeOffset: Double) { }

    /**
     * Fired when an ad completed
     *
     * @param adId The current Ad id (example: `v-dfp-99799236`, or `adId`)
     * @param adPosition The Ad position in the current ad break
     * @param adBreakPosition The Ad Break position
     * @param adDuration in seconds
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     */
    fun onAdCompleted(adId: String, adPosition: Int, adBreakPosition: Int, adDuration: Double, totalAdsInAdBreak: Int, adTimeOffset: Double) { }

    /**
     * Fired when play is requested.
     */
    fun onPlayTapped() { }

    /**
     * Fired when pause is requested.
     */
    fun onPauseTapped() { }

    /**
     * Fired when playback is about to seek.
     */
    fun onSeekPressed() { }

    /**
     * Fired when playback just finished seeking.
     */
    fun onSeekReleased() { }

    /**
     * Fired when rewind is requested.
     */
    fun onRewindTapped() { }

    /**
     * Fired when the next track is requested.
     */
    fun onNextTrackTapped() { }

    /**
     * Fired when fast-forward is requested.
     */
    fun onForwardTapped() { }

    /**
     * Fired when previous track is requested.
     */
    fun onPreviousTrackTapped() { }

}
