/*
 * Describes the partial updates the diff callback can send for a current live event card: a badge
 * change, a countdown change, or a wider state change.
 */
package live3

import app.feed.LiveEventUIState

sealed class LiveEventPayload {
    data class BadgeUpdated(val state: LiveEventUIState.CurrentLiveEventUIState) : LiveEventPayload()
    data class CountdownUpdated(val countdown: String?, val countdownAccessibility: String?) : LiveEventPayload()
    data class PartialStateUpdated(val state: LiveEventUIState.CurrentLiveEventUIState) : LiveEventPayload()
}
