package filterscreen

import androidx.compose.runtime.Composable

/**
 * A single shared lambda, so every card receives the same title instance.
 */
internal object FilterCardSingletons {
    // The card shows no title content; the title is drawn below the card instead.
    val emptyTitle: @Composable () -> Unit = {}
}
