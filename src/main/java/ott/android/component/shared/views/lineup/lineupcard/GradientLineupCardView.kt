/*
 * Lays out a lineup card with a gradient image placeholder and lazily inflates the subtitle and
 * title/logo details views from ViewStubs only when the bound item has something to show in them.
 * The base LineupCardView drives binding through the overridden hooks: bindTitle inflates and
 * data-binds the details view, onBindComplete runs super and then refreshes the subtitle, and
 * bindImage resizes the image URL on non-tablet layouts. Once inflated, subtitleView and
 * detailsView are kept and reused on later binds, where they are hidden with GONE rather than
 * removed. Live info binding and title-container measurement are no-ops here.
 * updateContentDescription joins the visible parts of the card into one accessibility string.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.access.TierAccessChecker
import app.backdrop.BackdropMode
import app.content.base.CardImage
import app.content.items.TimedItem
import app.content.model.Tier
import app.ui.binding.TitleLogoBinding
import device.ImageUrlResizer
import coreresources.DrawableIds2
import coreresources.SnackbarColors
import sharedresources.Layouts
import sharedresources.AppStrings
import sharedresources.BooleanResources
import sharedresources.ViewIds
import toggle.Toggleable
import ui.extensions.appendText
import ui.extensions.ensureSeparator
import ui.extensions.runIfVisible

/**
 * A [LineupCardView] with a gradient image placeholder, an optional subtitle and a
 * title/logo details view.
 */
class GradientLineupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LineupCardView(context, attrs, defStyle) {

    override val layoutRes: Int
        get() = Layouts.lineup_card_gradient
    override val cardImagePlaceholderType = BackdropMode.GRADIENT

    /**
     * Null until the subtitle stub is first inflated. After that the same view is reused for every
     * bind, and only its text and visibility change.
     */
    private var subtitleView: TextView? = null
    private var detailsView: View? = null

    /**
     * Inflates only when the caption has non-blank text, so a card that never gets a caption never
     * inflates the stub. A view inflated by an earlier bind is hidden with GONE when the new
     * caption is null or blank, for example "  ".
     */
    private fun refreshSubtitle() {

        val shouldShowCaption = !lineupCard.caption.isNullOrBlank()
        if (shouldShowCaption) inflateSubtitle()

        subtitleView?.let {
            it.text = lineupCard.caption
            it.visibility = if (shouldShowCaption) VISIBLE else GONE
        }
    }

    private fun inflateSubtitle() {
        // A ViewStub replaces itself in the hierarchy when inflated, so this check keeps the stub
        // from being looked up and inflated a second time.
        if (subtitleView == null) {
            subtitleView = (findViewById<ViewStub>(ViewIds.subtitle_stub)?.inflate() as TextView)
        }
    }


    private fun inflateDetails() {
        if (detailsView == null) {
            detailsView = (findViewById<ViewStub>(ViewIds.details_stub).inflate())
        }
    }

    /**
     * Read from resources on every call, so the value follows the current configuration.
     */
    private fun isTabletLayout(): Boolean {
        return context.resources.getBoolean(BooleanResources.is_tablet)
    }

    override fun resetTitle() {
        super.resetTitle()
        titleView?.setTextAppearance(SnackbarColors.gradient_card_title)
    }

    override fun onBindComplete() {
        super.onBindComplete()
        refreshSubtitle()
    }

    /**
     * Parts are appended in a fixed order: badge, paid-content text, live hour, title, caption,
     * premium tag, info title, age rating, subtext label, featured, locked, the three buttons,
     * then progress. The title is included when its view is visible or when details are not shown.
     */
    override fun updateContentDescription(shouldShowDetails: Boolean) {
        val contentDescription = StringBuilder()
        badgeView.runIfVisible { contentDescription.appendText(badgeView?.text) }
        paidContentTextView.runIfVisible {
            contentDescription.appendText(paidContentTextView?.text)
        }
        liveHourView.runIfVisible { contentDescription.appendText(liveHourView?.text) }

        if (titleView?.isVisible == true || !shouldShowDetails) {
            contentDescription.appendText(lineupCard.title)
        }
        if (!lineupCard.caption.isNullOrEmpty()) {
            contentDescription.appendText(lineupCard.caption)
        }

        premiumTagTextView.runIfVisible {
            contentDescription.appendText(premiumTagTextView?.contentDescription)
        }

        infoTitleView.runIfVisible { contentDescription.appendText(infoTitleView?.text) }
        // The age rating's info title is only available when the card is a TimedItem. For any
        // other card, null is passed to appendText.
        liveInfoTitleView.runIfVisible {
            contentDescription.appendText(
                (lineupCard as? TimedItem)?.ageRating?.infoTitle
            )
        }
        lineupCard.subtext?.let {
            val subTextAccessibilityLabel = this.resources.getString(DrawableIds2.subtext_accessibility_label, it)
            contentDescription.appendText(subTextAccessibilityLabel)
        }

        if (lineupCard.featured) {
            contentDescription.appendText(this.resources.getString(AppStrings.featured))
        }

        if (lineupCard.locked) {
            contentDescription.appendText(this.resources.getString(AppStrings.locked))
        }

        playButton.runIfVisible { contentDescription.appendText((playButton as? Button)?.text) }

        tryPremiumButton.runIfVisible {
            contentDescription.appendText((tryPremiumButton as? Button)?.text)
        }
        signInButton.runIfVisible {
            contentDescription.appendText((signInButton as? Button)?.text)
        }
        // Adds the progress value followed by the suffix string after a separator. For example,
        // progress 40 appends "40" and then the suffix.
        progressBar.runIfVisible {
            contentDescription.ensureSeparator().appendText(progressBar?.progress.toString())
                .append(this.resources.getString(AppStrings.progress_suffix))
        }

        // Assigns the view's own contentDescription, which the local builder of the same name
        // shadows, so this is needed.
        this.contentDescription = contentDescription.toString()
    }

    override fun bindLiveInfo(liveCard: TimedItem) {
        // Live info isn't shown on gradient cards
    }

    override fun measureTitleContainer(offset: Int) {
        // The title container isn't measured on gradient cards
        return
    }

    /**
     * Details are shown only when the precondition holds and the card has a non-blank title or a
     * destination. For example, a blank title with a destination still shows the logo. If the
     * details stub was never inflated, detailsView is null and nothing is bound.
     */
    override fun bindTitle(shouldShowTitlePrecondition: Boolean) {
        val shouldShowDetails = shouldShowTitlePrecondition &&
            (lineupCard.title.isNotBlank() || lineupCard.destination != null)
        if (shouldShowDetails) {
            inflateDetails()
        }
        detailsView
            ?.let { DataBindingUtil.bind(it) as TitleLogoBinding? }
            ?.also {
                it.setTitle(lineupCard.title)
                it.logo = lineupCard.destination
                // On a later bind where details aren't wanted, this hides a previously inflated
                // details view.
                it.root.visibility = if (shouldShowDetails) VISIBLE else GONE
            }
    }

    override fun bindImage(
        cardImage: CardImage,
        altText: String?,
        imageRequestListener: Toggleable?,
        fetchTime: Long?
    ) {
        // Tablet layouts pass the image through unchanged. Other layouts copy the CardImage with
        // its URL rewritten by ImageUrlResizer.applySize to the enforced width, keeping the other
        // fields.
        if (isTabletLayout()) {
            super.bindImage(cardImage, altText, imageRequestListener, fetchTime)
        } else {
            // Request the image resized to the enforced width
            super.bindImage(
                cardImage.copy(
                    imageUrl = ImageUrlResizer.applySize(cardImage.imageUrl, cardImage.enforcedDimension.width)
                ), altText, imageRequestListener, fetchTime
            )
        }
    }

    /**
     * The tag view is created only for premium items, and this override does not consult
     * shouldShowExtraTagPrecondition. The lock state comes from TierAccessChecker comparing the
     * item's tier with the user's tier.
     */
    override fun bindPremiumTag(shouldShowExtraTagPrecondition: Boolean, userTier: Tier) {
        val isPremium = lineupCard.itemTier.isPremium

        if (isPremium) {
            ensurePremiumTagTextView()
        }

        premiumTagTextView?.updateLockState(
            TierAccessChecker.isPremiumRestricted(lineupCard.itemTier, userTier)
        )
        premiumTagTextView?.visibility = if (isPremium) VISIBLE else GONE
    }
}
