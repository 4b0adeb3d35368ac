/*
 * Maps the XML style integer to a style: 0 is CARD, 1 is BUTTON, and any other value falls back to
 * CARD.
 */
package ott.android.component.shared.views.lineup.lineupcard

enum class SeeMoreStyle(val value: Int) {
    CARD(0),
    BUTTON(1);

    companion object {
        fun fromValue(value: Int): SeeMoreStyle {
            return SeeMoreStyle.values().firstOrNull{ it.value == value } ?: CARD
        }
    }
}
