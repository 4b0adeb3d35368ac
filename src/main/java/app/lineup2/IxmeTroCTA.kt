package app.lineup2

import android.view.View

/**
 * Model class for a My Lineup Call To Action.
 */
data class LineupCta(
    val textResId: Int,
    val iconResId: Int? = null,
    val type: LineupCtaType = LineupCtaType.DEFAULT,
    val listener: View.OnClickListener? = null
)
