/*
 * Player contract: loading and playing media by id, seeking in milliseconds, exposing state,
 * tracks, ad markers and event registration, and release.
 */
package video.player

import com.syvetro.fx.player.ads.models.AdsMarker

interface VideoPlayer {

    fun play()

    fun seekTo(startPositionMs: Long)

    val state: ValidationMediaMeta?


    val playingMedia: PlayingMedia2?

    val eventRegistry: VideoEventRegistry

    val isPlaying: Boolean

    fun loadMedia(mediaId: String)

    val controls: VideoPlayerTrackManager


    val adsMarkers: List<AdsMarker>

    fun release()
}
