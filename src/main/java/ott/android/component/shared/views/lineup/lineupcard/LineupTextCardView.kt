/*
 * A lineup card that shows no title content but keeps the parent card's height. While measuring,
 * it makes the live-hour, live-info and title views INVISIBLE and fills the title with placeholder
 * text. This lets the parent's measurement count their space; afterwards it clears them and sets
 * them to GONE. Title max lines come from an integer resource, reapplied after binding and before
 * measuring.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import lineupresources.IntegerIds

class LineupTextCardView : LineupCardView {

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    private fun updateTitleMaxLines() {
        // This overrides whatever max lines the parent set during binding.
        titleView?.maxLines = context.resources.getInteger(IntegerIds.titleMaxLines)
    }

    /**
     * Jakmile je bunka navázana, musím přenastavít předchozí nastavení:
     * maxLines
     */
    override fun onBindComplete() {
        super.onBindComplete()
        updateTitleMaxLines()
    }

    override fun measureTitleContainer(offset: Int) {
        // Zaruči nalezení potřebných view

        ensureLiveHourView()
        ensureLiveInfoTitleView()
        ensureTitleView()

        // Schovej conent
        liveHourView?.visibility = View.INVISIBLE
        liveInfoTitleView?.visibility = View.INVISIBLE
        titleView?.visibility = View.INVISIBLE

        // Aby se udržela výška, je nastaven text
        titleView?.text = "Text"
        updateTitleMaxLines()

        // INVISIBLE views still take up layout space, so the parent measures them at full height.
        super.measureTitleContainer(offset)

        // Skryj a vratí hodnotý
        titleView?.text = null
        // Once measured, the views are removed from display, so this card never shows them.
        titleView?.visibility = View.GONE
        liveHourView?.visibility = View.GONE
        liveInfoTitleView?.visibility = View.GONE
    }
}
