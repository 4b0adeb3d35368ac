/*
 * Ties app startup to the Android activity lifecycle. Each activity creation triggers the shared
 * initializer and cast setup, and every other callback does nothing.
 */
package initialization

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.actions.CoroutineAction
import app.cast2.CastSessionController
import kotlinx.coroutines.launch

class AppInitializerActivityLifeCycleTracker(
    private val appInitializer: CoroutineAction,
    private val castService: CastSessionController,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LifecycleOwner) {
            // Only activities that are LifecycleOwners launch the initializer. The launch is tied
            // to the activity's scope, so it is cancelled if that activity is destroyed first.
            activity.lifecycleScope.launch {
                appInitializer.execute()
            }
        }
        // Cast setup runs on every activity creation, whether or not the activity is a
        // LifecycleOwner.
        castService.initialize()
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
