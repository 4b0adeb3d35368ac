/*
 * Lifecycle states of the countdown clock, from creation through pausing to completion or
 * cancellation.
 */
package video.player

internal enum class ClockState {
    CREATED,
    STARTED,
    PAUSED,
    COMPLETED,
    CANCELLED
}
