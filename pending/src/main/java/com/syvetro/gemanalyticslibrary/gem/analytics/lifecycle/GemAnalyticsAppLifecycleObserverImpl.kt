package com.syvetro.gemanalyticslibrary.gem.analytics.lifecycle

import androidx.lifecycle.LifecycleOwner
import lifecycle.AppLifecycleListener
import lifecycle.GemAnalyticsAppLifecycleObserver

/**
 * Tells every listener when the app goes to the background. A listener added under a name already
 * in use replaces the earlier one.
 */
class GemAnalyticsAppLifecycleObserverImpl : GemAnalyticsAppLifecycleObserver {

    private val listeners = LinkedHashMap<String, AppLifecycleListener>()

    override fun addListener(name: String, listener: AppLifecycleListener) {
        listeners[name] = listener
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.values.toList().forEach { it.onAppLifecycleEvent() }
    }
}
