/*
 * Maps player quality and media-type enum values to fixed string labels for analytics payloads.
 * Both whens are exhaustive, so adding an enum constant stops compilation until it gets a label.
 */
package app.analytics15

import video.player.Bitrate
import video.player.MediaType2

fun Bitrate.Quality.qualityLabel(): String = when (this) {
    Bitrate.Quality.AUTO -> "AUTO"
    Bitrate.Quality.LD_224P -> "224P"
    Bitrate.Quality.LD_240P -> "240P"
    Bitrate.Quality.LD_270P -> "270P"
    Bitrate.Quality.LD_360P -> "360P"
    Bitrate.Quality.LD_480P -> "480P"
    Bitrate.Quality.LD_540P -> "540P"
    Bitrate.Quality.HD_720P -> "720P"
    Bitrate.Quality.HD_1080P -> "1080P"
}

fun MediaType2.streamTypeLabel(): String = when (this) {
    MediaType2.QUICKTURN -> "quickturn"
    MediaType2.LIVE -> "live"
    MediaType2.LIVE_EVENT -> "live_event"
    MediaType2.VOD -> "on_demand"
}
