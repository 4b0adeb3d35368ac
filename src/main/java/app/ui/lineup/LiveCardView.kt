/*
 * Extends the lineup card view so that title measurement reserves room for the live hour view and
 * the live info title view.
 */
package app.ui.lineup

import android.content.Context
import android.util.AttributeSet
import app.ui.dimens.DimenIds

class LiveCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineupDetailsCardView(context, attrs, defStyle) {

    // Measures with the live views taking up space, then removes them from layout
    override fun measureTitleContainer(visibleTitleHeight: Int) {
        ensureLiveHourView()
        ensureLiveInfoTitleView()
        liveHourView?.visibility = INVISIBLE
        liveInfoTitleView?.visibility = INVISIBLE
        // The height passed in is ignored; the fixed lineupCardTitleHeight dimension is always
        // used, and both live views are left GONE afterwards.
        super.measureTitleContainer(context.resources.getDimensionPixelSize(DimenIds.lineupCardTitleHeight))
        liveHourView?.visibility = GONE
        liveInfoTitleView?.visibility = GONE
    }

}
