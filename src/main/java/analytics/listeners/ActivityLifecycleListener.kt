/*
 * Aliases Application.ActivityLifecycleCallbacks as a named type without adding any members.
 */
package analytics.listeners

import android.app.Application

interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks
