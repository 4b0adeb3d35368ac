/*
 * Counts started activities to tell foreground from background, and notifies listeners on
 * transitions. Listeners are keyed by id, so registering the same id again replaces the earlier
 * listener.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.lifecycle2.AppStateTracker
import com.syvetro.fx.core.models.AppState
import java.util.HashMap

class AppStateMonitor : AppStateTracker {
    private var startedCount: Int = 0
    private val listeners: HashMap<String, (AppState) -> Unit> = hashMapOf()

    private var appState: AppState = AppState.BACKGROUND
        private set(value) {
            field = value
        }

    private fun updateAppState() {
        // Derived only from the count, so FOREGROUND means at least one activity is between start
        // and stop.
        this.appState = if (this.startedCount > 0) AppState.FOREGROUND else AppState.BACKGROUND
    }

    override fun isAppActive(): Boolean {
        return this.startedCount > 0
    }

    override fun observeAppState(uniqueId: String, listener: (AppState) -> Unit) {
        this.listeners[uniqueId] = listener
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Read before incrementing so listeners hear only the zero-to-one transition; a second
        // activity starting at count 1 stays silent.
        val wasInactive: Boolean = this.startedCount == 0
        this.startedCount += 1
        this.updateAppState()

        if (wasInactive) {
            for (listener in this.listeners) {
                listener.component2().invoke(this.appState)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        this.startedCount -= 1
        this.updateAppState()

        // Fires after every stop that leaves the count below one, so listeners receive BACKGROUND
        // once the last started activity stops.
        if (this.startedCount < 1) {
            for (listener in this.listeners) {
                listener.component2().invoke(this.appState)
            }
        }
    }
}
