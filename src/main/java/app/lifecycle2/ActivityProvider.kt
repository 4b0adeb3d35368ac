package app.lifecycle2

import android.app.Activity
import android.app.Application

/**
 * currentActivity is non-nullable, so implementations must always return some activity.
 */
interface ActivityProvider : Application.ActivityLifecycleCallbacks {
    val currentActivity: Activity
}
