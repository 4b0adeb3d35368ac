/*
 * Adapts the lineup card view for info cards: the info title gets one line on reset and two for
 * paid content. Title measurement reserves space for the title and premium tag before hiding them.
 */
package app.ui.lineup

import android.content.Context
import android.util.AttributeSet
import app.ui.dimens.DimenIds

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineupDetailsCardView(context, attrs, defStyle) {

    companion object {}
    override fun resetInfoTitle() {
        super.resetInfoTitle()
        // This runs after the superclass call so that this limit replaces whatever the base reset
        // applied.
        infoTitleView?.maxLines = 1
    }

    override fun bindPaidContent() {
        super.bindPaidContent()
        infoTitleView?.maxLines = 2
    }

    // Measures with the title views taking up space, then removes them from layout
    override fun measureTitleContainer(visibleTitleHeight: Int) {
        ensureTitleView()
        ensureInfoTitleView()
        ensurePremiumTagTextView()
        titleView?.maxLines = 2
        titleView?.visibility = INVISIBLE
        premiumTagTextView?.visibility = INVISIBLE
        // The height passed in is ignored; the fixed lineupCardTitleHeight dimension is always
        // used.
        super.measureTitleContainer(context.resources.getDimensionPixelSize(DimenIds.lineupCardTitleHeight))
        titleView?.visibility = GONE
        premiumTagTextView?.visibility = GONE
    }
}
