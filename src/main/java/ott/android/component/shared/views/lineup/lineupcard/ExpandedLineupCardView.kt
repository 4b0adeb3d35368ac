package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import viewres.ViewIds

/**
 * A specialized [LineupCardView] used for expanded lineup cards.
 *
 * Unlike the regular card view, this variant:
 * - Does NOT truncate the title
 * - Lets the title container grow vertically with its content
 */
class ExpandedLineupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LineupCardView(context, attrs, defStyle) {

    /**
     * Reset title line limits for the expanded card variant.
     * - Removes ellipsization
     * - Removes max line limits (makes it infinite)
     */
    private fun unlimitTitleLines() {

        // Does nothing when titleView is null, so a card without a title view binds without error.
        titleView?.apply {
            // Integer.MAX_VALUE lifts the line limit; ellipsize is cleared with it because there
            // is no longer a last line to cut.
            maxLines = Integer.MAX_VALUE
            ellipsize = null
        }
    }

    /**
     * After the base implementation, ensure the title is fully visible and unclipped.
     */
    override fun onBindComplete() {

        // The super call comes first so any line limits the base binding applies are overwritten
        // here, not the other way round.
        super.onBindComplete()
        unlimitTitleLines()
    }

    /**
     * The expanded card variant allows the title container to grow vertically.
     *
     * Steps:
     * 1. Re-apply title unlimit.
     * 2. Measure the title container with unspecified size
     *    so it can expand freely.
     * 3. Let the title container wrap its content.
     */
    override fun measureTitleContainer(imageId: Int) {

        // Step 1: Remove all line limits
        unlimitTitleLines()

        // Step 2: Let the container grow at its natural size
        val titleContainer: ConstraintLayout = findViewById(ViewIds.titleContainer)
        // UNSPECIFIED ignores the 0 size, so the container measures at its natural size, with no
        // bound from its parent.
        titleContainer.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        // Step 3: Let the container wrap its content.
        val lp = titleContainer.layoutParams as ConstraintLayout.LayoutParams
        // Assigning layoutParams back requests a new layout, so the wrap-content height takes
        // effect.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        titleContainer.layoutParams = lp
    }
}
