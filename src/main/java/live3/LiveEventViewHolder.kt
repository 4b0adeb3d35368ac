/*
 * Binds the current live event card, filling the plan-detail layout from CurrentLiveEventUIState
 * and building a spoken description. A full bind also sets the top padding; bindPayload applies
 * partial updates.
 */
package live3

import lineup.adapter.ScrollableViewHolder
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding2.PlanDetailBinding
import app.feed.LiveEventUIState
import app.resources3.ResDimen

sealed class LiveEventViewHolder(binding: ViewDataBinding) : ScrollableViewHolder(binding) {
    data class OttLiveEventCurrentCardViewHolder(
        private val binding: PlanDetailBinding,
        private val hasHubHeader: Boolean
    ) : LiveEventViewHolder(binding) {
        fun bindCurrentLiveEvent(currentLiveEventUIState: LiveEventUIState.CurrentLiveEventUIState) {
            bindState(currentLiveEventUIState)
            binding.root.setTopPadding()
        }

        private fun bindState(currentLiveEventUIState: LiveEventUIState.CurrentLiveEventUIState) {
            // The layout's price slot shows the countdown and its title slot the accessibility
            // countdown text.
            binding.subtitle = currentLiveEventUIState.playUIState.airDateText
            binding.price = currentLiveEventUIState.playUIState.countdownText
            binding.title = currentLiveEventUIState.playUIState.a11yCountdownText
            binding.badge = currentLiveEventUIState
            // The badge message and ". " come first only when a badge message exists, then
            // description, ". " and air date. For example, badge "LIVE", description "Final" and
            // air date "8 PM" give "LIVE. Final. 8 PM"; with no badge the result is "Final. 8 PM".
            binding.root.contentDescription =
                "${currentLiveEventUIState.currentEvent.badge?.message?.plus(". ") ?: ""}${currentLiveEventUIState.currentEvent.description}. ${currentLiveEventUIState.playUIState.airDateText}"
        }

        /**
         * With a hub header, top padding is 0; otherwise it is the liveEventTopPadding dimension.
         * Left, right and bottom are always set to 0.
         */
        private fun View.setTopPadding() = setPadding(
            0,
            if (hasHubHeader) 0 else context.resources.getDimensionPixelSize(ResDimen.liveEventTopPadding),
            0,
            0
        )

        /**
         * A countdown tick changes only price and title, so subtitle and badge keep their last
         * values. Badge and partial-state payloads reset the content description; no payload
         * branch resets the padding.
         */
        fun bindPayload(payload: LiveEventPayload) = when (payload) {
            is LiveEventPayload.CountdownUpdated -> {
                binding.price = payload.countdown
                binding.title = payload.countdownAccessibility
            }
            is LiveEventPayload.BadgeUpdated -> bindState(payload.state)
            is LiveEventPayload.PartialStateUpdated -> bindState(payload.state)
        }
    }
}
