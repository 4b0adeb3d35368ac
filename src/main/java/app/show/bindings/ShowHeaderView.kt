/*
 * Fills a show header from a ShowHeaderRow's UI state and an OttShowViewModel, and routes clicks
 * on its buttons back to the view model. bind does all the work in one pass. It sets the binding
 * variables and the message list, may start autoplay, and picks a view to focus from the device
 * type and whether the user may watch the selected episode's tier. Then it attaches the click
 * listeners and flushes the bindings. The chosen view is exposed through initialFocusView, unless
 * the view model holds a saved (key, viewId) focus entry, which takes priority.
 */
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
import app.ui.converters.VisibilityUtils
import device.AppBrand
import device.DeviceUtils
import focus.InitialFocusProvider
import theme.AttrIds
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.extensions.isTv
import ui.focus.requestFocusDelayed
import ui.lineup.ShowHeaderRow

@SuppressLint("ViewConstructor")
class ShowHeaderView(context: Context) : FrameLayout(context), InitialFocusProvider {

    /**
     * Inflated once at construction and attached directly to this FrameLayout.
     */
    var binding: ShowDetailsBinding =
        ShowDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    override var initialFocusView: View? = null

    /**
     * The returned action requests playback only when the url is non-null and the selected content
     * is premium; in any other case the click does nothing.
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

        binding.watchButton.visibility = VisibilityUtils.visibilityIfVisible(data.isMandatoryAdsForAllUsers)
        binding.posterImage.setColorFilter(ContextCompat.getColor(context, AttrIds.imageTint))
        binding.backgroundImage.setColorFilter(ContextCompat.getColor(context, AttrIds.imageTint))

        setMessagesRecyclerView(data.messages)

        // Autoplay needs all four conditions; for example, an empty selectedUrl blocks it even
        // when the content is premium and playable.
        if (isAutoPlay &&
            ottShowViewModel.isSelectedContentPremium()
            && ottShowViewModel.canPlaySelectedContent()
            && data.selectedUrl.isNotEmpty()
        ) {
            ottShowViewModel.onItemClickedForPlayback(data.selectedUrl, false)
        }

        val signInClick = View.OnClickListener { ottShowViewModel.signInClicked() }
        val onPremiumClick = View.OnClickListener { ottShowViewModel.navigateToUrl("abonnement/extra") }

        var declaredInitialFocusView: View? = null
        val showData = ottShowViewModel.selectedEpisode.value
        val isTv = context.isTv()

        if (isTv) {
            // Flushing here on TV makes the logoImage visibility check below see the values that
            // were just bound.
            binding.executePendingBindings()
        }

        if (showData != null) {
            // A STANDARD episode is never restricted, whatever the user's tier; any other tier is
            // restricted only when canAccessTier refuses it.
            val contentRestricted = showData.tier != Tier.STANDARD &&
                    !canAccessTier(showData.tier, ottShowViewModel.userTier.value)

            // On TV the focus target ignores restriction: the logo if it is visible, else the
            // subtitle.
            if (isTv) {
                declaredInitialFocusView = if (binding.logoImage.isVisible) {
                    binding.logoImage
                } else {
                    binding.subtitleText
                }
            } else if (!contentRestricted) {
                declaredInitialFocusView = binding.subscribeButton
            } else if (ottShowViewModel.selectedEpisode.value?.tier == Tier.PREMIUM &&
                DeviceUtils.defaultBrand() == AppBrand.GEM
            ) {
                // A restricted premium episode on the GEM brand uses the secondary button, and
                // focus goes there only if the helper leaves it visible.
                setPremiumButton(
                    button = binding.secondaryButton,
                    userTier = ottShowViewModel.userTier.value,
                    episodeTier = ottShowViewModel.selectedEpisode.value?.tier,
                    premiumListener = onPremiumClick
                )
                if (binding.secondaryButton.isVisible) {
                    declaredInitialFocusView = binding.secondaryButton
                }
            } else {
                // Every other restricted case uses the primary sign-in-or-premium button, again
                // focused only when it ends up visible.
                setSignInOrPremiumButton(
                    button = binding.primaryButton,
                    userTier = ottShowViewModel.userTier.value,
                    episodeTier = ottShowViewModel.selectedEpisode.value?.tier,
                    signInListener = signInClick,
                    premiumListener = onPremiumClick
                )
                if (binding.primaryButton.isVisible) {
                    declaredInitialFocusView = binding.primaryButton
                }
            }
        }

        // A saved (key, viewId) pair overrides the declared target and leaves initialFocusView
        // unchanged in this branch.
        val seasonEpisodeKeyCount = ottShowViewModel.seasonEpisodeCounts
        if (seasonEpisodeKeyCount != null) {
            val (key, viewId) = seasonEpisodeKeyCount
            if (showHeaderRow.key == key) {
                val view = binding.root.findViewById<View>(viewId)
                // If this header has no view with that id, findViewById returns null and nothing
                // takes focus.
                view?.requestFocus()
            }
        } else {
            // This becomes null when there is no selected episode or when the chosen button stayed
            // hidden.
            initialFocusView = declaredInitialFocusView
            if (isTv) {
                // TV delays the request by 100 ms, while other devices post it to the view's
                // message queue so it runs after the current pass.
                declaredInitialFocusView?.requestFocusDelayed(100L)
            } else {
                declaredInitialFocusView?.post {
                    declaredInitialFocusView?.requestFocus()
                }
            }
        }

        binding.setShareClickListener(actionFactory(ottShowViewModel, ottShowViewModel.selectedEpisode.value?.url))
        binding.setTrailerClickListener(signInClick)
        binding.setBackClickListener(onPremiumClick)
        binding.setMoreClickListener(
            ClickAction(onClick = {
                ottShowViewModel.selectedEpisode.value?.resumePoint?.url?.let { url ->
                    ottShowViewModel.onItemClickedForPlayback(url)
                }
            })
        )
        binding.setWatchClickListener {
            ottShowViewModel.toggleFavorite()
        }
        binding.setFavoriteClickListener(
            ClickAction(onClick = {
                ottShowViewModel.toggleFavorite()
            })
        )

        // Applies the listener variables set above now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Null messages become an empty list, so an adapter is always set and earlier messages are
     * cleared.
     */
    private fun setMessagesRecyclerView(messages: List<Message>?) {
        val messageAdapter = MessageAdapter(messages ?: listOf())
        binding.episodesList.adapter = messageAdapter
    }

    companion object
}
