package app.lifecycle2

import android.app.Activity
import android.app.Application

/**
 * Null before any activity is created and after the current one is destroyed.
 */
interface ActivityProvider : Application.ActivityLifecycleCallbacks {
    val currentActivity: Activity?
}
