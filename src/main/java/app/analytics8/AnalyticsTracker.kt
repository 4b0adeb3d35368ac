/*
 * Contract for reporting analytics events with Bundle payloads and user properties.
 */
package app.analytics8

import android.os.Bundle

interface AnalyticsTracker {
    fun logEvent(event: String, bundle: Bundle)
    fun setUserProperties(userProperties: Map<String, String>)
}
