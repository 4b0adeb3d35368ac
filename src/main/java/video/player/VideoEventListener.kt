/*
 * Extends the registry with the emitting side: clearing all listeners and the notify calls that
 * deliver each event kind.
 */
package video.player

import com.syvetro.fx.player.ads.models.AdsMarker

interface VideoEventListener: VideoEventRegistry {
    fun clearListeners()
    fun notifyPosition(currentPositionMs: Long)
    fun notifyChanged()
    fun notifyStarted()
    fun notifyParsed()
    fun notifyMedia(playingMedia: PlayingMedia2)
    fun notifyAdsMarkers(adsMarkers: List<AdsMarker>)
}
