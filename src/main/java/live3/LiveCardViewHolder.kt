/*
 * Holds the row view holders of the live lineup list, each pairing one data-binding layout with
 * one LineupItemUIState type. LiveUiAdapter picks a holder by view type and calls its bind method
 * with the matching state. The free-TV lineup holder binds both free-TV and live-event lineups. Of
 * these holders, only that one passes a FeedbackHandler and overrides recyclerView, so only it
 * gives the base class a nested list for the scroll-state calls the adapter makes.
 */
package live3

import android.view.View
import androidx.databinding.ViewDataBinding
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import app.content.model.EventType
import app.databinding2.DropDownBinding
import app.databinding2.LineupBinding2
import app.databinding2.LineupCardBinding
import app.databinding2.LineupCardBinding2
import app.databinding2.SimpleTitleBinding
import device.CurrentDeviceConfig
import app.content.base.Lineup
import app.feed.ChannelCard
import app.feed.LineupItemUIState.CurrentChannelCardUIState
import app.feed.LineupItemUIState.FreeTvLineupUIState
import app.feed.LineupItemUIState.LiveEventLineupUIState
import app.feed.LineupItemUIState.LiveLinearUIState
import app.feed.LineupItemUIState.NetworkLogoRegionNameUIState
import app.feed.LineupItemUIState.TitleUIState
import app.feed.mapping.FeedItemMapper
import app.model.FeedbackHandler
import lineup.adapter.ScrollableViewHolder
import ui.sizing.ImageSizer

/**
 * scrollStateHolder defaults to null; among these subclasses only the lineup holder supplies one.
 */
sealed class LiveCardViewHolder(
    binding: ViewDataBinding,
    scrollStateHolder: FeedbackHandler? = null
) : ScrollableViewHolder(binding, scrollStateHolder) {

    data class OttLiveTitleViewHolder(private val binding: SimpleTitleBinding) : LiveCardViewHolder(binding) {

        fun bindTitle(titleUIState: TitleUIState) {
            // titleResId is resolved through the root view's resources on each bind, so the state
            // carries an id rather than text.
            binding.title = binding.root.context.resources.getString(titleUIState.titleResId)
        }
    }

    data class OttLiveNetWorkLogoRegionNameViewHolder(
        private val binding: DropDownBinding
    ) : LiveCardViewHolder(binding) {

        fun bindNetworkLogo(
            networkLogoRegionNameUIState: NetworkLogoRegionNameUIState
        ) {
            // A null logo clears viewModel, so a recycled holder does not keep the previous
            // row's logo.
            binding.viewModel = networkLogoRegionNameUIState.networkLogo
            // The whole state goes to dropDownModel, while viewModel gets only its logo.
            binding.dropDownModel = networkLogoRegionNameUIState
        }
    }

    data class OttLiveCurrentChannelCardViewHolder(
        private val binding: LineupCardBinding
    ) : LiveCardViewHolder(binding) {

        fun bindChannelCard(uiState: CurrentChannelCardUIState) {
            binding.lineupData = uiState
            // The same state feeds both the layout's expressions through lineupData and the card
            // view directly through bindLiveState.
            binding.lineupCard.bindLiveState(uiState)
        }
    }

    data class OttLiveFreeTvLineupViewHolder(
        private val binding: LineupBinding2,
        private val scrollStateHolder : FeedbackHandler
    ) : LiveCardViewHolder(binding, scrollStateHolder) {

        /**
         * Points the base class at the inner horizontal list, so scroll-state handling acts on
         * that list rather than on the row itself.
         */
        override val recyclerView = binding.lineupView.recyclerView

        fun bindFreeTvLineup(
            freeTvLineupUIState: FreeTvLineupUIState,
            currentDeviceConfig: CurrentDeviceConfig
        ) {
            // The card size for a 16:9 image is computed from the device config and resources on
            // every bind, and that one size is passed to every card in the row.
            val imageSize = ImageSizer
                .createImageSizeForLayout(
                    currentDeviceConfig,
                    ImageRatio.SIXTEEN_BY_NINE,
                    binding.root.resources
                )

            // Each ChannelCard becomes a card item whose click lambda captures that same card, so
            // a tap forwards the card that was drawn. Title and default tier are applied to the
            // built data before it is assigned to state.
            binding.state = Lineup.LineupData(
                layoutType = LineupLayout.SWIMLANE,
                items = freeTvLineupUIState.items.map { channelCard ->
                    FeedItemMapper
                        .toCardItem(
                            card = channelCard,
                            cardDimension = imageSize,
                            clickListener = {
                                onFreeTvCardClick(channelCard, it)
                            },
                            fetchTime = freeTvLineupUIState.fetchTime
                        )
                }
            ).withTitle(freeTvLineupUIState.title).apply {
                defaultTier = freeTvLineupUIState.userTier
            }
        }

        /**
         * Builds the same swimlane as bindFreeTvLineup, but passes the mapper's arguments by
         * position and adds EventType.LIVE_EVENT as a fifth argument.
         */
        fun bindLiveEventLineup(
            liveEventLineupUIState: LiveEventLineupUIState,
            currentDeviceConfig: CurrentDeviceConfig
        ) {
            val imageSize = ImageSizer
                .createImageSizeForLayout(
                    currentDeviceConfig,
                    ImageRatio.SIXTEEN_BY_NINE,
                    binding.root.resources
                )

            binding.state = Lineup.LineupData(
                layoutType = LineupLayout.SWIMLANE,
                items = liveEventLineupUIState.items.map { channelCard ->
                    FeedItemMapper.toCardItem(
                        channelCard,
                        imageSize,
                        { view -> onLiveEventCardClick(channelCard, view) },
                        liveEventLineupUIState.fetchTime,
                        EventType.LIVE_EVENT
                    )
                }
            ).withTitle(liveEventLineupUIState.title).apply {
                defaultTier = liveEventLineupUIState.userTier
            }
        }

        private fun onFreeTvCardClick(channelCard: ChannelCard, view: View?) {
            // The clicked view is ignored. A null cta.cardCta makes the tap do nothing.
            channelCard.cta.cardCta?.invoke(channelCard)
        }

        private fun onLiveEventCardClick(channelCard: ChannelCard, view: View?) {
            // Same body as onFreeTvCardClick: the view is ignored, and a null cardCta makes the
            // tap do nothing.
            channelCard.cta.cardCta?.invoke(channelCard)
        }
    }

    data class OttLiveLinearCardViewHolder(
        private val binding: LineupCardBinding2
    ) : LiveCardViewHolder(binding) {

        fun bindLinearCard(uiState: LiveLinearUIState) {
            binding.lineupModel = uiState
            // With descriptionResId set, the resolved string is shown; with it null,
            // uiState.description is used instead.
            binding.titleText.text =
                uiState.descriptionResId?.let { descResId ->
                    binding.root.resources.getString(descResId) ?: uiState.description
                } ?: uiState.description
            // The card view is bound with the same state after the title text is set.
            binding.lineupCardView.bindState(uiState)
        }
    }
}
