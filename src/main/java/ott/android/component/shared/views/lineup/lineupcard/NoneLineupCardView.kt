/*
 * Lays out a lineup card with no placeholder backdrop, centered text and rounded corners. After
 * layout, the corner radius of the card, and of the see-more card if present, is set to half the
 * image height. bindImage sizes the image view explicitly from the CardImage's enforced dimensions
 * and ratio before loading it. Titles are centered and capped at two lines both when measured and
 * when bound, and badge binding does nothing.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.backdrop.BackdropMode
import app.content.base.CardImage
import app.content.model.Tier
import sharedresources.Layouts
import toggle.Toggleable
import ui.extensions.doWhenLaidOut
import ui.extensions.loadImageWithAspectRatio

@SuppressLint("SetTextI18n")
class NoneLineupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LineupCardView(context, attrs, defStyle) {

    override val layoutRes: Int
        get() = Layouts.lineup_card_none

    override val cardImagePlaceholderType = BackdropMode.NONE

    override fun onBindComplete() {
        // The radius depends on the image's measured height, so it is set only once layout has
        // run. For example, an image 120px tall gives a radius of 60f.
        doWhenLaidOut {
            (lineupCardView as CardView).radius =
                lineupCardImage.height.toFloat().div(2)
            seeMoreCardView?.run { radius = lineupCardImage.height.toFloat().div(2) }
        }
    }

    /**
     * Called from both measureTitleContainer and bindTitle, so the measured space and the bound
     * title both use the same two-line cap.
     */
    private fun limitTitleLines() {
        titleView?.maxLines = 2
    }

    /**
     * The title and premium tag views are created first so the base measurement has them. The
     * title gets temporary text while INVISIBLE, which keeps its size without drawing it.
     * Afterwards the text is cleared and both views are set to GONE so the placeholder never
     * shows.
     */
    override fun measureTitleContainer(offset: Int) {
        ensureTitleView()
        ensurePremiumTagTextView()
        // Measure the title with placeholder text
        titleView?.apply {
            visibility = INVISIBLE
            text = "Text"
        }
        limitTitleLines()
        super.measureTitleContainer(offset)
        titleView?.text = null
        titleView?.visibility = GONE
        premiumTagTextView?.visibility = GONE
    }

    /**
     * Intentionally empty: this card type binds no badge.
     */
    override fun bindBadge() {

    }

    override fun bindPremiumTag(shouldShowExtraTagPrecondition: Boolean, userTier: Tier) {
        super.bindPremiumTag(shouldShowExtraTagPrecondition, userTier)

        // Applied after super so the centering acts on the tag view the base call has just created
        // or updated.
        premiumTagTextView?.gravity = Gravity.CENTER
    }

    override fun bindImage(
        cardImage: CardImage,
        altText: String?,
        imageRequestListener: Toggleable?,
        fetchTime: Long?
    ) {
        lineupCardImage.apply {
            contentDescription = altText
            // Width, height and dimensionRatio all come from the CardImage, fixing the view's size
            // before the image loads.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = cardImage.dimensionRatio.ratio
            layoutParams.width = cardImage.enforcedDimension.width
            layoutParams.height = cardImage.enforcedDimension.height
            setLayoutParams(layoutParams)
        }
        lineupCardImage.loadImageWithAspectRatio(
            url = cardImage.imageUrl,
            width = cardImage.enforcedDimension.width,
            ratio = 0.5f,
            backdropMode = cardImagePlaceholderType,
            placeholder = null,
            errorDrawable = null,
        ) {
            // The listener is toggled only when the load callback reports true.
            if (it) imageRequestListener?.toggle()
        }
    }

    override fun bindTitle(shouldShowTitlePrecondition: Boolean) {
        super.bindTitle(shouldShowTitlePrecondition)
        titleView?.gravity = Gravity.CENTER
        limitTitleLines()
    }
}
