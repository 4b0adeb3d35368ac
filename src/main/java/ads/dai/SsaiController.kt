/*
 * attachPlayer must run before the other calls have anything to work with, because until then
 * getAdsLoader and getAdProgressInfo return null. getAdMarkers reads whichever timeline it is
 * passed, not the attached player's. IMA load errors reach onAdsError wrapped as
 * UnexpectedImaException with the SDK's error code. release drops the loader and the player
 * together and can be called repeatedly.
 */
package ads.dai

import ads.ImaAdEventHandler
import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.controller.models.PlayerException

/**
 * Client-side ads: the IMA ads loader the media source asks for, built when a player is attached,
 * with the shared event handler as its listener. Markers and progress are read off the attached
 * player's timeline.
 */
class SsaiController(
    private val context: Context,
    private val eventsCallback: ImaAdEventHandler,
    private val isDebugModeEnabled: () -> Boolean,
    private val onAdsError: (PlayerException) -> Unit,
) {
    /**
     * Set together in attachPlayer and cleared together in release.
     */
    private var adsLoader: ImaAdsLoader? = null
    private var player: Player? = null

    /**
     * Null until a player is attached.
     */
    fun getAdsLoader(): AdsLoader? = adsLoader

    /**
     * Replaces any loader built before, so the new settings apply.
     */
    fun attachPlayer(player: Player?, imaSdkSettings: ImaSdkSettings) {
        // The previous loader is unbound and released before the new one is built, so only one
        // loader at a time listens to eventsCallback.
        release()
        // The debug flag is read again on each attach, so a change takes effect at the next
        // attachPlayer.
        adsLoader = ImaAdsLoader.Builder(context)
            .setAdEventListener(eventsCallback)
            .setAdErrorListener { event ->
                onAdsError(
                    PlayerException.ImaAdsException.UnexpectedImaException(
                        event.error.message,
                        event.error,
                        event.error.errorCodeNumber
                    )
                )
            }
            .setDebugModeEnabled(isDebugModeEnabled())
            .setImaSdkSettings(imaSdkSettings)
            .build()
            .also { it.setPlayer(player) }
        // A null player is kept as null, which makes getAdProgressInfo return null until a real
        // player is attached.
        this.player = player
    }

    /**
     * The ad groups of the item's first period, post-rolls left out.
     */
    fun getAdMarkers(timeline: Timeline?, playlistItemIndex: Int?): List<AdsMarker> {
        // An index outside the timeline's windows gives an empty list; with windowCount 3, index 3
        // is rejected.
        if (timeline == null || timeline.isEmpty || playlistItemIndex == null ||
            playlistItemIndex !in 0 until timeline.windowCount
        ) {
            return emptyList()
        }
        val window = timeline.getWindow(playlistItemIndex, Timeline.Window())
        val period = timeline.getPeriod(window.firstPeriodIndex, Timeline.Period())
        // Ad group times are in microseconds, and dividing by 1000 gives milliseconds (30_000_000
        // becomes 30000). A group at C.TIME_END_OF_SOURCE is a post-roll and is dropped before
        // mapping.
        return (0 until period.adGroupCount)
            .filter { period.getAdGroupTimeUs(it) != C.TIME_END_OF_SOURCE }
            .map { AdsMarker(period.getAdGroupTimeUs(it) / 1000, period.hasPlayedAdGroup(it)) }
    }

    /**
     * Null unless the attached player is playing an ad. Times are in seconds.
     */
    fun getAdProgressInfo(): AdProgressInfo? {
        // The player must be playing an ad and its timeline must be non-empty.
        val player = player?.takeIf { it.isPlayingAd && !it.currentTimeline.isEmpty } ?: return null
        val period = player.currentTimeline.getPeriod(player.currentPeriodIndex, Timeline.Period())
        val adGroupIndex = player.currentAdGroupIndex
        val totalAds = period.getAdCountInAdGroup(adGroupIndex)
        // Only known durations are summed. With ads of 15 s and 30 s plus one unset ad, the total
        // is 45_000_000 µs, which is reported as 45.0 s.
        val adBreakDurationUs = (0 until totalAds)
            .map { period.getAdDurationUs(adGroupIndex, it) }
            .filter { it != C.TIME_UNSET }
            .sum()
        // The player's index is zero-based, while the position reported here is one-based.
        val adPosition = player.currentAdIndexInAdGroup + 1
        // While an ad plays, Player.duration is that ad's length; an unset duration is reported as
        // 0.
        val durationMs = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        val currentTimeMs = player.currentPosition
        return object : AdProgressInfo {
            override fun getAdBreakDuration(): Double = adBreakDurationUs / 1_000_000.0
            /**
             * This reports the same break total as getAdBreakDuration.
             */
            override fun getAdPeriodDuration(): Double = adBreakDurationUs / 1_000_000.0
            override fun getCurrentTime(): Double = currentTimeMs / 1000.0
            override fun getDuration(): Double = durationMs / 1000.0
            override fun getAdPosition(): Int = adPosition
            override fun getTotalAds(): Int = totalAds
        }
    }

    fun release() {
        // The player is unbound before the loader is released; with nothing attached, each step
        // acts on null and does nothing.
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
        player = null
    }
}
