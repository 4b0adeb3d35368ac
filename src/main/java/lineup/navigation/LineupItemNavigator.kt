package lineup.navigation

import app.content.base.Card
import navigation.UriNavigationUseCase
import ott.android.component.shared.views.lineup.LineupNavigator

/**
 * [LineupNavigator] that forwards lineup navigation to [UriNavigationUseCase].
 */
class LineupItemNavigator(
    private val uriNavigationUseCase: UriNavigationUseCase
) : LineupNavigator {

    /**
     * Handle general item click navigation.
     *
     * @param item The clicked lineup item
     */
    override fun onItemClicked(item: Card) {
        // Items without a URL are ignored, so clicking one does nothing.
        item.navigation.url?.let { targetUrl ->
            uriNavigationUseCase.navigate(targetUrl)
        }
    }

    /**
     * Handle action navigation.
     * Uses the alternate navigation if the item asks for it.
     *
     * @param item The item with the action
     */
    override fun onItemAction(item: Card) {
        val navigation = item.navigation
        // Without an action URL nothing happens, whatever isNavigateToExternal says.
        navigation.url?.let { targetUrl ->
            if (navigation.isNavigateToExternal) {
                uriNavigationUseCase.navigateWithBottomBar(targetUrl, false)
            } else {
                uriNavigationUseCase.navigate(targetUrl)
            }
        }
    }

    /**
     * Handle CTA navigation.
     *
     * @param ctaUrl The CTA target URL
     */
    override fun onCtaClicked(ctaUrl: String) {
        // The CTA URL is passed on as given, with no null check like the item handlers have.
        uriNavigationUseCase.navigate(ctaUrl)
    }

    /**
     * Handle navigation to a specific URL.
     *
     * @param navigationUrl The target URL
     */
    override fun navigateToUrl(navigationUrl: String) {
        uriNavigationUseCase.navigate(navigationUrl)
    }
}
