package video.player

import com.syvetro.fx.player.ads.models.AdsMarker

interface VideoPlayer {

    fun play()

    /**
     * Position is in milliseconds.
     */
    fun seekTo(startPositionMs: Long)

    fun getState(): PlaybackState


    fun getPlayingMedia(): PlayingMedia2

    /**
     * Callers get add and remove only, not the notify calls.
     */
    fun getEventRegistry(): VideoEventRegistry

    fun isPlaying(): Boolean

    fun loadMedia(mediaId: String)

    fun getControls(): VideoPlayerTrackManager


    fun getAdsMarkers(): List<AdsMarker>

    fun release()
}
