/*
 * Callback contract for receiving a chosen show-more card item.
 */
package app.cards2

import app.content.items.ShowMoreItem

interface CardListener {
    fun handleCard(card: ShowMoreItem)
}
