package analytics.trackers

import analytics.listeners.ActionListener
import analytics3.AnalyticsTracker
import com.syvetro.fx.analytics.models.ActionMeta

/**
 * Reports each user action, with its context data, as an action of the analytics tracker.
 */
class Tracker(
    private val analyticsTracker: AnalyticsTracker
) : ActionListener {
    override fun onAction(actionInfo: ActionMeta) {
        analyticsTracker.reportAction(actionInfo.actionValue, actionInfo.contextData)
    }
}
