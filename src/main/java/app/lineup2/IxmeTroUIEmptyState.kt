package app.lineup2

/**
 * Model for the lineup empty state.
 */
data class IxmeTroUIEmptyState(
    val textResId: Int,
    val cta: IxmeTroCTA? = null
)
