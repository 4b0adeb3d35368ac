package com.syvetro.gemanalyticslibrary.gem.analytics.lifecycle

import androidx.lifecycle.LifecycleOwner
import lifecycle.AppLifecycleListener
import lifecycle.GemAnalyticsAppLifecycleObserver
import java.util.concurrent.ConcurrentHashMap

/**
 * Tells the listeners, each kept under its name (a later one replaces an earlier one of the same
 * name), of each app lifecycle event.
 */
class GemAnalyticsAppLifecycleObserverImpl : GemAnalyticsAppLifecycleObserver {

    private val listeners: MutableMap<String, AppLifecycleListener> = ConcurrentHashMap()

    override fun addListener(name: String, listener: AppLifecycleListener) {
        listeners[name] = listener
    }

    private fun notifyListeners() {
        listeners.values.forEach { it.onAppLifecycleEvent() }
    }

    override fun onCreate(owner: LifecycleOwner) = notifyListeners()

    override fun onStart(owner: LifecycleOwner) = notifyListeners()

    override fun onResume(owner: LifecycleOwner) = notifyListeners()

    override fun onPause(owner: LifecycleOwner) = notifyListeners()

    override fun onStop(owner: LifecycleOwner) = notifyListeners()

    override fun onDestroy(owner: LifecycleOwner) = notifyListeners()
}
