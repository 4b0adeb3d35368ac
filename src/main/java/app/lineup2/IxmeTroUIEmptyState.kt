package app.lineup2

/**
 * Model for the lineup empty state.
 */
data class LineupEmptyState(
    val textResId: Int,
    val cta: LineupCta? = null
)
