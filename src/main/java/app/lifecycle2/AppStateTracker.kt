/*
 * Lifecycle callbacks that report whether the app is active and pass AppState changes to listeners
 * keyed by an id.
 */
package app.lifecycle2

import android.app.Application
import com.syvetro.fx.core.models.AppState

interface AppStateTracker : Application.ActivityLifecycleCallbacks {
    fun isAppActive(): Boolean
    fun observeAppState(uniqueId: String, listener: (state: AppState) -> Unit)
}
