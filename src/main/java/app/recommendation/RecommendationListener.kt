package app.recommendation

import app.veldatec.RecommendationItem

/**
 * Listener interface for handling clicks on recommendation items.
 */
fun interface RecommendationListener {
    /**
     * Called when a recommendation item is clicked.
     *
     * @param item The [RecommendationItem] that was clicked.
     */
    fun onItemClick(item: RecommendationItem)
}
