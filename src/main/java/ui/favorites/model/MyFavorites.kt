/*
 * Pairs the favorite lineup items with the image ratio of their cards.
 */
package ui.favorites.model

import app.content.model.ImageRatio
import app.content.model.LineupItem

data class MyFavorites(
    val items: List<LineupItem>,
    val cardRatio: ImageRatio
)
