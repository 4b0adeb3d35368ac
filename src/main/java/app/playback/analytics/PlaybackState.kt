/*
 * Lists the playback phases reported for analytics, including ad playback.
 */
package app.playback.analytics

enum class PlaybackState {
    SEEKING,
    BUFFERING,
    READY_TO_PLAY,
    PLAYING_CONTENT,
    PLAYING_AD,
    PAUSED,
    PLAYBACK_COMPLETED,
    OTHERS
}
