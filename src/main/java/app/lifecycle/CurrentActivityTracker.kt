/*
 * Tracks the latest activity seen through the created, started or resumed callbacks and exposes it
 * as currentActivity. The reference is cleared only when the destroyed activity is the one held.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.lifecycle2.ActivityProvider

class CurrentActivityTracker : ActivityProvider {
    override var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Without this check, destroying an older activity after a newer one arrived would clear
        // the newer reference.
        if (this.currentActivity == activity) {
            this.currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
