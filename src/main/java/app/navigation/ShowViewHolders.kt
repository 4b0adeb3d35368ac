package app.navigation

import androidx.recyclerview.widget.RecyclerView
import app.click.ClickAction
import app.content.model.ImageRatio
import app.content.model.Tier
import app.databinding2.ShowBinding
import app.databinding2.MediaCardBinding
import app.databinding2.ShowBinding2
import app.databinding2.ShowListBinding2
import app.databinding2.ShowRadioGroupBinding
import app.model.FeedbackHandler
import app.sponsor.UrlCallback
import app.ui.converters.VisibilityUtils.visibilityIfGone
import android.view.View
import android.widget.ImageView
import device.CurrentDeviceConfig
import image.ImageLoader
import lineup.adapter.ScrollableViewHolder
import ott.show.state.ShowUiState
import tv.tou.android.show.ShowToShowMoreDirections
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.sizing.ImageSizer
import tv.tou.android.R

/**
 * The view holders of the show page rows that [OttShowAdapter] creates: header, content tabs,
 * seasons and the tab lineup items.
 */
object ShowViewHolders {

    class ShowHeaderViewHolder(
        private val binding: ShowBinding,
        private val showViewModel: OttShowViewModel,
    ) : ScrollableViewHolder(binding) {

        fun bind(
            header: ShowUiState.HeaderState,
            currentDeviceConfig: CurrentDeviceConfig,
            linkClickFactory: (String?) -> ClickAction,
            onCloseClickListener: View.OnClickListener,
        ) {
            binding.showViewModel = showViewModel
            binding.selectedTab = header
            binding.onPlayClick = ClickAction { showViewModel.onItemClickedForPlayback(header.selectedUrl) }
            binding.onWatchClick = ClickAction {
                showViewModel.selectedEpisode.value?.resumePoint?.let { showViewModel.onItemClickedForPlayback(it.url) }
            }
            binding.onFavoriteClick = ClickAction { showViewModel.toggleFavorite() }
            binding.onMoreClick = ClickAction {
                showViewModel.onMoreClicked(
                    ShowToShowMoreDirections.actionShowToShowMore(header.toShowMoreHeaderUiState()).arguments
                )
            }
            binding.onSubscribeClick = ClickAction { showViewModel.signInClicked() }
            binding.onRetryClick = ClickAction { showViewModel.onRetry() }
            // The expand button toggles the header's expanded state (the binding shows it as the
            // button's selected state); its word says what a tap does.
            showExpanded(binding.expandedFlag == true)
            binding.onShareClick = ClickAction {
                showExpanded(binding.expandedFlag != true)
                binding.executePendingBindings()
            }
            showViewModel.attachMediaRouteButton(binding.mediaRouteButton)
            // The header image is the only header view the binding leaves out; it is sized for
            // this device.
            val imageSize = ImageSizer.createImageSizeForLayout(currentDeviceConfig, ImageRatio.BACKGROUND, itemView.resources)
            ImageLoader.load(binding.imageView4, header.image, imageSize.width)
            binding.executePendingBindings()
        }

        private fun showExpanded(expanded: Boolean) {
            binding.expandedFlag = expanded
            binding.underlineButton1.setText(if (expanded) R.string.show_header_collapse else R.string.show_header_expand)
        }
    }

    class ShowContentTabViewHolder(
        private val binding: ShowRadioGroupBinding,
        private val showViewModel: OttShowViewModel,
    ) : ScrollableViewHolder(binding) {

        fun attachViewModel() {
            binding.viewModel = showViewModel
            binding.executePendingBindings()
        }
    }

    class ShowSeasonsViewHolder(
        private val binding: ShowListBinding2,
        private val showViewModel: OttShowViewModel,
        scrollStateHolder: FeedbackHandler,
    ) : ScrollableViewHolder(binding, scrollStateHolder) {
        override val recyclerView: RecyclerView = binding.showList

        fun bindViewModel() {
            binding.viewModel = showViewModel
            binding.executePendingBindings()
        }
    }

    class ShowLineupViewHolder(
        private val binding: ShowBinding2,
        private val currentDeviceConfig: CurrentDeviceConfig,
        private val onExternalLinkClicked: UrlCallback,
        private val showViewModel: OttShowViewModel,
    ) : ScrollableViewHolder(binding) {

        fun bind(
            item: ShowUiState.OttShowTabLineupItemUiState,
            isLast: Boolean,
            userTier: Tier,
            linkClickFactory: (String?) -> ClickAction,
        ) {
            binding.showViewModel = showViewModel
            binding.itemModel = item
            binding.setActionModel(onExternalLinkClicked)
            // The last item of the tab lineup has no divider under it: both layouts bind their
            // divider view (id_separator, show_divider) as the binding's last view, spacer.
            binding.spacer.visibility = visibilityIfGone(isLast)
            val playClick = ClickAction { item.mediaUrl?.let { showViewModel.onItemClickedForPlayback(it) } }
            // The phone layout has no play button, card or poster of its own: its media card
            // include holds the card and its image (the sw600dp layout has no media card).
            (binding.primaryButton as View?)?.setOnClickListener(playClick)
            ((binding.cardView as View?) ?: (binding.mediaCard as MediaCardBinding?)?.cardView)?.setOnClickListener(playClick)
            binding.signInButton.setOnClickListener(ClickAction { showViewModel.signInClicked() })
            val imageSize = ImageSizer.createImageSizeForLayout(currentDeviceConfig, ImageRatio.CARD, itemView.resources)
            ((binding.poster as ImageView?) ?: (binding.mediaCard as MediaCardBinding?)?.logoView)?.let { ImageLoader.load(it, item.imageCard, imageSize.width) }
            binding.executePendingBindings()
        }
    }
}
