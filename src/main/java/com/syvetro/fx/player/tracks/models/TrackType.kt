/*
 * Lists the track kinds: video, audio, closed captions, and UNKNOWN.
 */
package com.syvetro.fx.player.tracks.models

enum class TrackType {
    VIDEO,
    AUDIO,
    CLOSED_CAPTION,
    UNKNOWN
}
