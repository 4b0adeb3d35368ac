/*
 * Turns logging events into named analytics events on the injected AnalyticsTracker, packing each
 * event's string and integer parameters into a Bundle.
 */
package app.logging

import android.os.Bundle
import app.analytics8.AnalyticsTracker
import logging.EventLogger
import com.syvetro.fx.core.services.logging.models.ActionEvent
import com.syvetro.fx.core.services.logging.models.LoginEvent
import com.syvetro.fx.core.services.logging.models.NetworkEvent

internal class AnalyticsLogger(private val firebaseAnalytics: AnalyticsTracker) : EventLogger {
    /**
     * Adds no analytics call and leaves handling to the interface's own implementation.
     */
    override fun logNetworkEvent(event: NetworkEvent) {
        super.logNetworkEvent(event)
    }

    override fun logAction(event: ActionEvent) {
        val args = Bundle().apply {
            event.stringParameters.forEach { (key, value) ->
                putString(key, value)
            }
            // Integer parameters are widened and stored as Long values here.
            event.integerParameters.forEach { (key, value) ->
                putLong(key, value.toLong())
            }
        }
        // The event's title becomes the analytics event name.
        firebaseAnalytics.logEvent(event.getTitle(), args)
    }

    /**
     * Not an interface override, so callers need this concrete type. Integer parameters go in as
     * Int, unlike logAction.
     */
    fun logLogin(event : LoginEvent){
        val args = Bundle().apply {
            // Put first, so any parameter keyed "success" overwrites this flag.
            putBoolean("success", event.loginSucceeded())
            event.stringParameters.forEach { (key, value) ->
                putString(key, value)
            }
            event.integerParameters.forEach { (key, value) ->
                putInt(key, value)
            }
        }
        firebaseAnalytics.logEvent("login", args)
    }

}
