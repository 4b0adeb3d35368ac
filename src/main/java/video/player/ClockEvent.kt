/*
 * Events a countdown emits: a Tick with the remaining count, and a single Finished object.
 */
package video.player

sealed class ClockEvent {
    data class Tick(val count: Long) : ClockEvent()
    object Finished : ClockEvent()
}
