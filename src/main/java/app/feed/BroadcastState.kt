/*
 * Closed set of broadcast timing states, each carrying its air date.
 */
package app.feed

import java.time.Instant

sealed class BroadcastState {
  abstract val airDate: Instant

  data class LiveNow(override val airDate: Instant) : BroadcastState()

  data class StartingToday(override val airDate: Instant) : BroadcastState()

  /**
   * within24Hours decides whether this state counts as live for the sign-in and premium prompts.
   */
  data class StartingTomorrow(
    override val airDate: Instant,
    val within24Hours: Boolean,
  ) : BroadcastState()

  data class StartingIn7Days(
    override val airDate: Instant,
  ) : BroadcastState()

  data class StartingAfter7Days(
    override val airDate: Instant,
  ) : BroadcastState()

  data class EventEnded(override val airDate: Instant) : BroadcastState()

  data class Unknown(override val airDate: Instant) : BroadcastState()
}
