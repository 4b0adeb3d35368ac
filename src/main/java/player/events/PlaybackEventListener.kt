package player.events

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.drm.models.DrmSecurityLevel
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlaylistItem
import com.syvetro.fx.player.tracks.models.Track

/**
 * Allows external entities to listen to playback events occuring within the playback.
 */
interface PlaybackEventListener: PlayerActionListener {

    // Player actions
    override fun notifyPlayTapped()
    /**
     * These restate PlayerActionListener's action callbacks without bodies, so every implementer
     * must still define each one. notifyDrmSecurityLevelChanged is the only member here with an
     * empty default.
     */
    override fun notifyPauseTapped()
    override fun notifySeekPressed()
    override fun notifySeekReleased()
    override fun notifyRewindTapped()
    override fun notifyNextTapped()
    override fun notifyFastForwardTapped()
    override fun notifyPreviousTapped()

    /**
     * Fired when the playback player changes state.
     *
     * @param playerControllerState The new controller state.
     */
    fun notifyPlayerStateChanged(playerControllerState: PlayerControllerState)

    /**
     * Fired whenever a playback exception is thrown during or before playback.
     *
     * @param exception The exception that was thrown.
     */
    fun notifyErrorThrown(exception: PlayerException)

    /**
     * Fired when the player is about to stop playback.
     */
    fun notifyPlayerStopping()

    /**
     * Fired when a network requests is about to be made to retrieve playback information.
     *
     * @param mediaInfo the media information.
     * @param playbackContext the playback context.
     */
    fun <T: MediaInfo> notifyMediaRequested(mediaInfo: T, playbackContext: AnalyticsPlaybackContext?)

    /**
     * Fired when the media is ready to start playback
     *
     * @param playlistItem The item ready to be played
     */
    fun notifyMediaReady(playlistItem: PlaylistItem)

    /**
     * Fired when the list of DRM info changes.
     *
     * @param drmInfo The list of DRM info. If empty, the media is not DRM protected.
     */
    fun notifyDrmInfoChanged(drmInfo: DrmInfo)

    /**
     * Fired when the active DRM security level changes.
     *
     * @param drmSecurityLevel The new [DrmSecurityLevel]
     */
    fun notifyDrmSecurityLevelChanged(drmSecurityLevel: DrmSecurityLevel) { }

    /**
     * Fired when the DRM session expires.
     */
    fun notifyDrmSessionExpired()

    /**
     * Fired when the current quality level changed.
     *
     * @param track The new current video track
     */
    fun notifyPlayingTrackChanged(track: Track)

    /**
     * Fired when an advertisement is tapped
     *
     */
    fun notifyAdTapped(adId: String, adPosition: Int, adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adDuration: Double)

    /**
     * Fired when playback transitions between content playback and ad playback.
     * @param isPlayingAds True if an ad is currently being played, false if content is being played.
     */
    fun notifyAdStateChanged(isPlayingAds: Boolean)

    /**
     * Fired when an ad break begins.
     *
     * @param adBreakPosition   The Ad Break position
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset      The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     * @param adBreakDuration   In seconds
     * </p>
     */
    fun notifyAdBreakStarted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double)

    /**
     * Fired when the last ad for current break completed
     *
     * @param adBreakPosition   The Ad Break position
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset      The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     * @param adBreakDuration   in seconds
     */
    fun notifyAdBreakCompleted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double)

    /**
     * Fired when the ad starts playing.
     *
     * @param adId              The current Ad id (example: `v-dfp-99799236`, or `adId`)
     * @param adPosition        The Ad position in the current ad break
     * @param adBreakPosition   The Ad Break position
     * @param adDuration        In seconds
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset      The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     */
    fun notifyAdStarted(adId: String, adPosition: Int, adBreakPosition: Int, adDuration: Double, totalAdsInAdBreak: Int, adTimeOffset: Double)

    /**
     * Fired when an ad completed
     *
     * @param adId              The current Ad id (example: `v-dfp-99799236`, or `adId`)
     * @param adPosition        The Ad position in the current ad break
     * @param adBreakPosition   The Ad Break position
     * @param adDuration        In seconds
     * @param totalAdsInAdBreak The total number of ads that will be played in the ad break
     * @param adTimeOffset      The REAL position in the timeline where the ad will be inserted (e.g. : roll=start -> 0.0, roll=end -> videoDuration, roll=666 -> 666)
     *
     */
    fun notifyAdCompleted(adId: String, adPosition: Int, adBreakPosition: Int, adDuration: Double, totalAdsInAdBreak: Int, adTimeOffset: Double)

}
