package app.analytics2

import android.os.Bundle

// Tracker that ignores all events and user properties.
class AnalyticsTracker : app.analytics8.AnalyticsTracker {
    /**
     * Both overrides have empty bodies, so their arguments are never read.
     */
    override fun logEvent(
        event: String,
        bundle: Bundle
    ) {
    }

    override fun setUserProperties(userProperties: Map<String, String>) {

    }
}
