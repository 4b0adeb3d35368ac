/*
 * Declares the callbacks a lineup view uses for clicks and navigation; LineupView2 calls
 * navigateToUrl when a sponsor is tapped.
 */
package ott.android.component.shared.views.lineup

import app.content.base.Card

interface LineupNavigator {
    fun onItemClicked(item: Card)

    fun navigateToUrl(navigationUrl: String)

    fun onItemAction(item: Card)

    fun onCtaClicked(ctaUrl: String)
}
