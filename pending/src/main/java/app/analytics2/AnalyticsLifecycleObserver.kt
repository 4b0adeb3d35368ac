package app.analytics2

import androidx.lifecycle.t_2

/**
 * Marker type over t_2 with no members of its own.
 */
interface AnalyticsLifecycleObserver : t_2
