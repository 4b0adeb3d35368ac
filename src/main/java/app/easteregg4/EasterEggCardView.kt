/*
 * Easter egg variant set up with the card view layout.
 */
package app.easteregg4

import ott.android.feature.easteregg.EasterEggLayouts

class EasterEggCardView : EasterEggBase(EasterEggLayouts.CARD_VIEW)
