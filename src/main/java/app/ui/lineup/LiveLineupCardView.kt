/*
 * Renders a live lineup card that builds its parts lazily. The caption text, the title/logo block
 * and the play button are created from a view stub or an ensure step only when the card needs
 * them; later binds just toggle their visibility. Binding goes through the title, premium-tag and
 * live-focus overrides, and onBindFinished adds the caption last. The accessibility description is
 * put together from whichever of these views are showing.
 */
package app.ui.lineup

import ui.resources.alert.R as AlertR
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.access.TierAccessChecker
import app.backdrop.BackdropMode
import app.content.base.Card
import app.content.items.TimedItem
import app.content.model.Tier
import app.feed.BroadcastState
import app.ui.binding.TitleLogoBinding
import timeformat.classifyTime
import ui.extensions.appendText
import ui.extensions.ensureSeparator
import ui.extensions.runIfVisible

class LiveLineupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineupDetailsCardView(context, attrs, defStyle) {

    /**
     * Uses the double-width swimlane layout; its card height comes from the live card height
     * dimension and is also applied to the card container in measureTitleContainer.
     */
    override val layoutRes: Int get() = AlertR.layout.ott_lineup_card_swimlane2x
    override val cardHeight: Int get() = context.resources.getDimensionPixelSize(
        AlertR.dimen.live_card_height)
    override val cardImagePlaceholderType: BackdropMode = BackdropMode.GRADIENT

    /**
     * Both stay null until their stubs are inflated, and they are cached because a ViewStub can be
     * inflated only once.
     */
    private var infoTextView: android.widget.TextView? = null
    private var detailsView: View? = null

    override fun resetTitle() {
        super.resetTitle()
        titleView?.setTextAppearance(AlertR.style.ShowLargeTitleText)
    }

    /**
     * Parts are appended in a fixed order, which sets the spoken order: badge, paid text, live
     * hour, title, caption, premium tag, info titles, subtext, flags, buttons, then progress. The
     * title is included when its view is visible or when details are off, so a card with hidden
     * details still announces its name.
     */
    override fun updateContentDescription(shouldShowDetails: Boolean) {
        val stringBuilder = StringBuilder()
        badgeView.runIfVisible {
            stringBuilder.appendText(badgeView?.text)
        }

        paidContentTextView.runIfVisible {
            stringBuilder.appendText(paidContentTextView?.text)
        }

        liveHourView.runIfVisible {
            stringBuilder.appendText(liveHourView?.text)
        }

        if (titleView?.visibility == View.VISIBLE || !shouldShowDetails) {
            stringBuilder.appendText(lineupCard.title)
        }

        infoTextView.runIfVisible {
            stringBuilder.appendText(lineupCard.caption)
        }

        premiumTagTextView.runIfVisible {
            stringBuilder.appendText(premiumTagTextView?.contentDescription)
        }

        infoTitleView.runIfVisible {
            stringBuilder.appendText(infoTitleView?.text)
        }

        liveInfoTitleView.runIfVisible {
            stringBuilder.appendText((lineupCard as? TimedItem)?.ageRating?.infoTitle)
        }

        lineupCard.subtext?.let {
            stringBuilder.appendText(resources.getString(AlertR.string.subtext_format, it))
        }

        if (lineupCard.featured) {
            stringBuilder.appendText(resources.getString(AlertR.string.featured))
        }

        if (lineupCard.locked) {
            stringBuilder.appendText(resources.getString(AlertR.string.locked))
        }

        playButton.runIfVisible {
            stringBuilder.appendText((playButton as? Button)?.text)
        }

        tryPremiumButton.runIfVisible {
            stringBuilder.appendText((tryPremiumButton as? Button)?.text)
        }

        signInButton.runIfVisible {
            stringBuilder.appendText((signInButton as? Button)?.text)
        }

        // The number and the suffix are joined with a plain append, so progress 40 becomes "40"
        // followed directly by the progress suffix string.
        progressBar.runIfVisible {
            stringBuilder.ensureSeparator()
                .appendText("${progressBar?.progress}")
                .append(resources.getString(AlertR.string.progress_suffix))
        }

        contentDescription = stringBuilder.toString()
    }

    /**
     * The tag shows only for a premium-tier item that cannot be played right now. Its lock state
     * follows whether the user's tier is restricted from the item, and it is updated on an
     * already-created tag even when that tag is about to be hidden.
     */
    override fun bindPremiumTag(shouldShowExtraTagPrecondition: Boolean, userTier: Tier) {
        val featured = lineupCard.itemTier.isPremium
        val stillNotWatched = !canPlayCard(lineupCard)
        val shouldShowPremiumTag = featured && stillNotWatched
        if (shouldShowPremiumTag) {
            ensurePremiumTagTextView();
        }
        this.premiumTagTextView?.updateLockState(TierAccessChecker.isPremiumRestricted(lineupCard.itemTier, userTier))
        this.premiumTagTextView?.visibility = if (shouldShowPremiumTag) View.VISIBLE else View.GONE
    }

    /**
     * The play button is created only for a playable card and is enabled only while the card also
     * has focus. The sign-in and try-premium buttons and the overlay gradient are always hidden on
     * this card.
     */
    override fun applyLiveFocusState(liveCard: TimedItem, hasFocus: Boolean) {
        val shouldShowPlay = canPlayCard(liveCard)
        if (shouldShowPlay) {
            ensurePlayButton()
        }
        playButton?.visibility = if (shouldShowPlay) View.VISIBLE else View.GONE
        playButton?.isEnabled = shouldShowPlay && hasFocus

        signInButton?.visibility = View.GONE
        tryPremiumButton?.visibility = View.GONE

        overlayGradient?.visibility = View.GONE
    }

    /**
     * Runs the parent's finishing step first, then shows or hides the caption.
     */
    override fun onBindFinished() {
        super.onBindFinished()
        updateInfoText()
    }

    override fun bindLiveInfo(liveCard: TimedItem) {
        // Intentionally does not call super.
    }

    /**
     * Shows the title/logo block when the precondition holds and there is either a non-blank title
     * or a destination to use as the logo. Once inflated, the block is hidden rather than removed
     * on later binds.
     */
    override fun bindTitle(shouldShowTitlePrecondition: Boolean) {
        val shouldShow = shouldShowTitlePrecondition
                && (!lineupCard.title.isBlank() || lineupCard.destination != null)

        if (shouldShow) {
            inflateDetails()
        }

        detailsView?.let { titleBinding ->
            (DataBindingUtil.bind<TitleLogoBinding>(titleBinding))?.let { binding ->
                binding.setTitle(lineupCard.title)
                binding.logo = lineupCard.destination
                binding.root.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Ignores offset and fixes the card container height to cardHeight.
     */
    override fun measureTitleContainer(offset: Int) {
        val cardContainer = findViewById<View>(AlertR.id.card_container)
        cardContainer.layoutParams = cardContainer.layoutParams.apply {
            height = cardHeight
        }
    }

    private fun updateInfoText() {
        // A null or blank caption hides the view; only a non-blank one inflates it.
        val shouldShow = lineupCard.caption?.isNotBlank() ?: false

        if (shouldShow) {
            inflateInfoText()
        }

        infoTextView?.text = lineupCard.caption
        infoTextView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun inflateInfoText() {
        if (infoTextView == null) {
            infoTextView = findViewById<ViewStub>(AlertR.id.info_text_stub)
                ?.inflate() as TextView
        }
    }

    private fun inflateDetails() {
        if (detailsView == null) {
            detailsView = findViewById<ViewStub>(AlertR.id.details_stub).inflate()
        }
    }

    /**
     * A card counts as playable only when it has autoplay navigation, the user tier is at least
     * the item tier, and its timestamp is classified as live now; all three must hold.
     */
    private fun canPlayCard(lineupCard: Card): Boolean = lineupCard.navigation.isAutoPlay
                && TierAccessChecker.isTierAtLeast(lineupCard.itemTier, userTier)
                && classifyTime(lineupCard.timestamp) is BroadcastState.LiveNow
}
