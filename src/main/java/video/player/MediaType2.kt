/*
 * Kinds of media a cast request can carry: quickturn, live, live event or on-demand.
 */
package video.player

enum class MediaType2 {
    QUICKTURN,
    LIVE,
    LIVE_EVENT,
    VOD
}
