/*
 * Contract for a card's host: an optional height and handlers for two card actions.
 */
package app.ui.card

interface CardCallback {
    val cardHeight: Int?

    fun onCardPrimary()
    fun onCardSecondary()
}
