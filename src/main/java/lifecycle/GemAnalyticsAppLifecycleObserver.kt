package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observes the process lifecycle for GEM analytics and tells the listeners added under a name of
 * each app lifecycle event.
 */
interface GemAnalyticsAppLifecycleObserver : DefaultLifecycleObserver {

    fun addListener(name: String, listener: AppLifecycleListener)
}
