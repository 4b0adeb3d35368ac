/*
 * Gives subclasses one shared LineupNavigator that sends card clicks, deep links and
 * call-to-action URLs to the inherited viewModel, with item actions routed through an overridable
 * hook.
 */
package app.browse

import app.content.base.Card
import ott.android.component.shared.views.lineup.LineupNavigator
import ui.fragment.RecyclerFragment

abstract class EpisodeCarouselBase : RecyclerFragment() {

    /**
     * Built on the first read of getListener; every later read returns the same instance.
     */
    private val listener = lazy {
        object : LineupNavigator {
            override fun onItemClicked(item: Card) {
                viewModel.navigateToUrl(item.navigation.url)
            }

            override fun navigateToUrl(navigationUrl: String) {
                viewModel.navigateToDeepLink(navigationUrl)
            }

            override fun onItemAction(item: Card) {
                onItemSelected(item)
            }

            override fun onCtaClicked(ctaUrl: String) {
                viewModel.navigateToUrl(ctaUrl)
            }
        }
    }

    protected val getListener: LineupNavigator
        get() = listener.value


    /**
     * By default this navigates with the card's whole navigation object; subclasses override it to
     * change what onItemAction does.
     */
    protected open fun onItemSelected(item: Card) {
        viewModel.navigate(item.navigation)
    }
}
