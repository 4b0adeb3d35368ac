/*
 * Contract for anything that receives dispatched analytics actions.
 */
package app.analytics

import analytics.AnalyticsAction

interface ActionListener {
    fun dispatch(action: AnalyticsAction)
}
