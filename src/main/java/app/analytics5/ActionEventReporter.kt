/*
 * Turns each ResultCallback notification into an analytics action and hands it to the injected
 * ActionListener through dispatch. Completion sends an end action whose label comes from the
 * success flag, while start, cancel and dismiss each send one fixed action.
 */
package app.analytics5

import analytics.AnalyticsAction
import analytics.InAppPurchaseCompletedAction
import analytics.InAppPurchaseEndAction
import analytics.InAppPurchaseStartAction
import analytics.SubscriptionStartAction
import app.analytics.ActionListener
import app.callbacks.ResultCallback

/** Provides easier means of dispatching subscription event action analytics. */
class ActionEventReporter(private val analyticsActionEventSender: ActionListener) : ResultCallback {

    private inline fun send(event: AnalyticsAction) = analyticsActionEventSender.dispatch(event)

    /**
     * A true flag sends the label "success" and a false flag sends "fail".
     */
    override fun onComplete(success: Boolean) = send(InAppPurchaseEndAction(if (success) "success" else "fail"))

    override fun onStart() = send(SubscriptionStartAction)

    override fun onCancel() = send(InAppPurchaseCompletedAction)

    override fun onDismiss() = send(InAppPurchaseStartAction)
}
