/*
 * Predicates over ClockState for the countdown loop; only CANCELLED counts as inactive, so PAUSED
 * and COMPLETED still report active.
 */
package video.player

internal fun ClockState.isActive(): Boolean {
    return this != ClockState.CANCELLED
}

internal fun ClockState.isPaused(): Boolean {
    return this == ClockState.PAUSED
}

internal fun ClockState.isStarted(): Boolean {
    return this == ClockState.STARTED
}
