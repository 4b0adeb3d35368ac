/*
 * Draws a circular swimlane card on top of the shared lineup card behavior, with no image
 * placeholder, a glow background and selected/unselected drawables. Most overrides call the parent
 * and then adjust the result: they center the title and premium tag, cap the title at two lines,
 * and resize the image URL to the enforced width.
 */
package app.ui.lineup

import ui.resources.alert.R as AlertR
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import app.content.base.CardImage
import app.content.model.Tier
import app.glow.GlowDrawable
import app.backdrop.BackdropMode
import device.ImageUrlResizer
import toggle.Toggleable
import androidx.core.content.ContextCompat

class SwimlaneCardView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineupDetailsCardView(context, attrs, defStyle) {

    override val layoutRes: Int get() = AlertR.layout.ott_lineup_card_swimlane_circle
    override val cardHeight: Int get() = context.resources.getDimensionPixelSize(
        AlertR.dimen.swimlane_card_height)
    override val cardImagePlaceholderType: BackdropMode = BackdropMode.NONE

    /**
     * Both drawables are loaded once, when the view is constructed.
     */
    override val selectedBackground = ContextCompat.getDrawable(context, AlertR.drawable.selected_lineup_background)
    override val unSelectedBackground = ContextCompat.getDrawable(context, AlertR.drawable.unselected_lineup_background)

    private fun limitTitleLines() {
        titleView?.maxLines = 2
    }

    override fun measureTitleContainer(offset: Int) {
        // No-op for this card type
    }

    override fun bindBadge() {
        // No badge is shown on this card type
    }

    override fun bindPremiumTag(
        shouldShowExtraTagPrecondition: Boolean,
        userTier: Tier
    ) {
        super.bindPremiumTag(shouldShowExtraTagPrecondition, userTier)
        premiumTagTextView?.gravity= Gravity.CENTER
    }

    override fun createGlowBackground(viewToApplyGlow: View?): Drawable {
        return GlowDrawable(resources, viewToApplyGlow, AlertR.drawable.glow)
    }

    /**
     * Only imageUrl changes in the copied CardImage; the alt text, listener and fetch time are
     * passed to the parent unchanged.
     */
    override fun bindImage(cardImage: CardImage, altText: String?, imageRequestListener: Toggleable?, fetchTime: Long?) {
        super.bindImage(
            cardImage = cardImage.copy(
                imageUrl = ImageUrlResizer.applyResize(
                    cardImage.imageUrl,
                    cardImage.enforcedDimension.width
                )
            ),
            altText, imageRequestListener, fetchTime
        )
    }

    /**
     * Does not call the parent and only rounds the card. The cast requires the lineup card view in
     * this layout to be a CardView.
     */
    override fun onBindFinished() {
        (lineupCardView as CardView).radius = context.resources.getDimension(
            AlertR.dimen.card_radius)
    }

    override fun bindTitle(shouldShowTitlePrecondition: Boolean) {
        // Gravity and the line limit are applied after the parent's binding, on top of whatever it
        // set.
        super.bindTitle(shouldShowTitlePrecondition)
        titleView?.gravity = Gravity.CENTER

        limitTitleLines()
    }
}
