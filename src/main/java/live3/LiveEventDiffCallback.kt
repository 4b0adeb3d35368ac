/*
 * Compares two LiveEventUIState lists for DiffUtil. Current live event items count as the same
 * item when their event keys match, so a changed event keeps its row and receives a change. All
 * other items are matched by full equality. getChangePayload then picks the narrowest
 * LiveEventPayload that covers what changed in a current event.
 */
package live3

import androidx.recyclerview.widget.DiffUtil
import app.feed.LiveEventUIState

internal class LiveEventDiffCallback(private val oldItems: List<LiveEventUIState>, private val newItems: List<LiveEventUIState>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Live events are matched by the id of their event, other items by equality
        return if (oldItem is LiveEventUIState.CurrentLiveEventUIState &&
            newItem is LiveEventUIState.CurrentLiveEventUIState
        ) {
            oldItem.currentEvent.key == newItem.currentEvent.key
        } else {
            // For these items, "same item" already implies "same contents", so a changed header or
            // recommendations row is dispatched as a removal plus an insertion, not as a change.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is LiveEventUIState.CurrentLiveEventUIState &&
            newItem is LiveEventUIState.CurrentLiveEventUIState
        ) {
            // If anything but the badge and the countdown texts differs, the whole new state is
            // sent as PartialStateUpdated.
            if (oldItem.backgroundImage == newItem.backgroundImage &&
                oldItem.currentEvent.copy(badge = null) == newItem.currentEvent.copy(badge = null) &&
                oldItem.playUIState.copy(countdownText = null, a11yCountdownText = null) ==
                newItem.playUIState.copy(countdownText = null, a11yCountdownText = null)
            ) {
                // Badge is checked first, so when both the badge message and the countdown change,
                // only BadgeUpdated is sent, carrying the whole new state. When only
                // a11yCountdownText or a non-message badge field differs, super returns null and
                // the row gets a full rebind.
                when {
                    oldItem.currentEvent.badge?.message != newItem.currentEvent.badge?.message
                    -> LiveEventPayload.BadgeUpdated(newItem)
                    oldItem.playUIState.countdownText != newItem.playUIState.countdownText
                    -> LiveEventPayload.CountdownUpdated(newItem.playUIState.countdownText, newItem.playUIState.a11yCountdownText)
                    else -> super.getChangePayload(oldItemPosition, newItemPosition)
                }
            } else {
                // A different background image, event field or play field, other than the masked
                // ones, sends the whole new state.
                LiveEventPayload.PartialStateUpdated(newItem)
            }
        } else {
            super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
