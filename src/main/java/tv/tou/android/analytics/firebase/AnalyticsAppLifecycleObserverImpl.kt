package tv.tou.android.analytics.firebase

import app.analytics.ActionListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsAction
import analytics.AppLaunchAction
import analytics.AppResumeAction
import app.analytics2.AnalyticsLifecycleObserver

/**
 * É uma classe que implementa a interface [AnalyticsLifecycleObserver] e é responsável por enviar
 * eventos quando o aplicativo é iniciado ou retomado.
 */
class AnalyticsAppLifecycleObserverImpl(
    private val analyticsActionEventSender: ActionListener,
) : AnalyticsLifecycleObserver {

    // Verdadeiro de ON_CREATE até ON_STOP; nesse intervalo, ON_RESUME envia a ação de início.
    private var created = false

    private fun sendAction(action: AnalyticsAction) {
        analyticsActionEventSender.dispatch(action)
    }

    private fun sendStartAction() {
        sendAction(AppLaunchAction)
    }

    private fun sendResumeAction() {
        sendAction(AppResumeAction)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> created = true
            // Every ON_RESUME between ON_CREATE and ON_STOP counts as a launch, including one
            // after a pause.
            Lifecycle.Event.ON_RESUME -> if (created) {
                sendStartAction()
            } else {
                sendResumeAction()
            }
            // Clearing the flag here makes a resume after the app was stopped send AppResumeAction
            // instead of AppLaunchAction.
            Lifecycle.Event.ON_STOP -> created = false
            else -> {}
        }
    }
}
