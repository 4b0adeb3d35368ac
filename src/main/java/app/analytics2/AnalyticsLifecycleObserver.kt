package app.analytics2

import androidx.lifecycle.LifecycleEventObserver

/**
 * Marker type over LifecycleEventObserver with no members of its own.
 */
interface AnalyticsLifecycleObserver : LifecycleEventObserver
