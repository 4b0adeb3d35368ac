/*
 * Names which player area has focus, which decides how key events are mapped.
 */
package player.control

internal enum class FocusedView {
    None,
    MediaActions,
    VideoOptions,
    VeldaTec,
    PlaybackError,
}
