package analytics.trackers

import analytics.listeners.NavigationListener
import analytics3.AnalyticsTracker
import com.syvetro.fx.analytics.models.NavigationMeta

/**
 * Reports each navigation, with its context data, as a page state of the analytics tracker.
 */
class NavigationTracker(
    private val analyticsTracker: AnalyticsTracker
) : NavigationListener {
    override fun onNavigation(navigation: NavigationMeta) {
        analyticsTracker.reportState(navigation.name, navigation.contextData)
    }
}
