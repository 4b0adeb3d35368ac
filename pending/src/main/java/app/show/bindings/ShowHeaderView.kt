package app.show.bindings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.click.ClickAction
import app.content.model.Message
import app.content.model.Tier
import app.databinding2.ShowDetailsBinding
import app.message.MessageAdapter
import app.ui.converters.onToVisibility
import device.AppBrand
import device.DeviceUtils
import theme.AttrIds
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.extensions.isTv
import ui.focus.requestFocusDelayed
import ui.lineup.ShowHeaderRow

/**
 * Takes only a Context, so instances are built in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ShowHeaderView(context: Context) : FrameLayout(context) {

    var binding: ShowDetailsBinding =
        ShowDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    var initialFocusView: View? = null

    /**
     * The click starts playback only when a URL exists and the selected content is premium;
     * otherwise it does nothing.
     */
    private val actionFactory: (OttShowViewModel, String?) -> ClickAction =
        { showViewModel: OttShowViewModel, url: String? ->
            ClickAction(
                onClick = {
                    if (url != null && showViewModel.isSelectedContentPremium()) {
                        showViewModel.onItemClickedForPlayback(url)
                    }
                })
        }

    fun bind(showHeaderRow: ShowHeaderRow, ottShowViewModel: OttShowViewModel, isAutoPlay: Boolean) {
        val data = showHeaderRow.uiState
        binding.headerItem = data
        binding.showViewModel = ottShowViewModel

        binding.watchButton.visibility = data.isMandatoryAdsForAllUsers.onToVisibility()
        binding.posterImage.setColorFilter(ContextCompat.getColor(context, AttrIds.imageTint))
        binding.backgroundImage.setColorFilter(ContextCompat.getColor(context, AttrIds.imageTint))

        setMessagesRecyclerView(data.messages)

        // Auto-play needs all four checks to pass, including a non-empty selected URL.
        if (isAutoPlay &&
            ottShowViewModel.isSelectedContentPremium()
            && ottShowViewModel.canPlaySelectedContent()
            && data.selectedUrl.isNotEmpty()
        ) {
            ottShowViewModel.onItemClickedForPlayback(data.selectedUrl, false)
        }

        val signInClick = View.OnClickListener { ottShowViewModel.onSignInClicked() }
        val onPremiumClick = View.OnClickListener { ottShowViewModel.navigateToUrl("abonnement/extra") }

        var declaredInitialFocusView: View? = null
        val showData = ottShowViewModel.showState.value
        val isTv = context.isTv()

        if (isTv) {
            binding.N()
        }

        if (showData != null) {
            // STANDARD content is never restricted; other tiers are restricted unless the user's
            // tier grants access.
            val contentRestricted = showData.tier != Tier.STANDARD &&
                    !canAccessTier(showData.tier, ottShowViewModel.userTier.value)

            // On TV, focus goes to the title logo when it is visible, otherwise to the subtitle.
            if (isTv) {
                declaredInitialFocusView = if (binding.titleLogo.isVisible) {
                    binding.titleLogo
                } else {
                    binding.subtitleText
                }
            } else if (!contentRestricted) {
                declaredInitialFocusView = binding.subscribeButton
            } else if (ottShowViewModel.showState.value?.tier == Tier.PREMIUM &&
                DeviceUtils.defaultBrand() == AppBrand.GEM
            ) {
                setPremiumButton(
                    button = binding.callToActionTierPremium,
                    userTier = ottShowViewModel.userTier.value,
                    contentTier = ottShowViewModel.showState.value?.tier,
                    onPremiumClicked = onPremiumClick
                )
                // Focus is claimed only if the button setup left the button visible.
                if (binding.callToActionTierPremium.isVisible) {
                    declaredInitialFocusView = binding.callToActionTierPremium
                }
            } else {
                setSignInOrPremiumButton(
                    button = binding.callToActionTier,
                    userTier = ottShowViewModel.userTier.value,
                    contentTier = ottShowViewModel.showState.value?.tier,
                    onSignInClicked = signInClick,
                    onPremiumClicked = onPremiumClick
                )
                if (binding.callToActionTier.isVisible) {
                    declaredInitialFocusView = binding.callToActionTier
                }
            }
        }

        // A stored (row key, view id) pair takes priority over the declared focus. It only
        // refocuses when this row's key matches, and then initialFocusView is left unchanged.
        val seasonEpisodeKeyCount = ottShowViewModel.seasonEpisodeCounts
        if (seasonEpisodeKeyCount != null) {
            val (key, viewId) = seasonEpisodeKeyCount
            if (showHeaderRow.key == key) {
                val view = binding.root.findViewById<View>(viewId)
                view?.requestFocus()
            }
        } else {
            initialFocusView = declaredInitialFocusView
            // TV requests focus after a 100 ms delay. Other devices post the request so it runs
            // after bind returns.
            if (isTv) {
                declaredInitialFocusView?.requestFocusDelayed(100L)
            } else {
                declaredInitialFocusView?.post {
                    declaredInitialFocusView?.requestFocus()
                }
            }
        }

        binding.setShareClickListener(actionFactory(ottShowViewModel, ottShowViewModel.showState.value?.url))
        binding.setTrailerClickListener(signInClick)
        binding.setBackClickListener(onPremiumClick)
        binding.setMoreClickListener(
            ClickAction(onClick = {
                ottShowViewModel.showState.value?.link?.url?.let { url ->
                    ottShowViewModel.onItemClickedForPlayback(url)
                }
            })
        )
        binding.setWatchClickListener {
            ottShowViewModel.toggleFavorite()
        }
        binding.setFavoriteClickListener(
            ClickAction(onClick = {
                ottShowViewModel.onFavoriteClicked(ottShowViewModel.showUrlFlow.value)
            })
        )

        binding.N()
    }

    private fun setMessagesRecyclerView(messages: List<Message>?) {
        // A null message list gives an empty adapter, not a missing one.
        val messageAdapter = MessageAdapter(messages ?: listOf())
        binding.episodesList.adapter = messageAdapter
    }

    companion object
}
