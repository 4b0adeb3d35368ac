package lifecycle

/**
 * Told of an app lifecycle event by [GemAnalyticsAppLifecycleObserver].
 */
interface AppLifecycleListener {

    fun onAppLifecycleEvent()
}
