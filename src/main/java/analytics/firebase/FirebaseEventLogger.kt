package analytics.firebase

import android.os.Bundle
import app.analytics8.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A [AnalyticsTracker] implementation that notifies player/playback events to Firebase Analytics.
 *
 * @property firebaseAnalytics - The [FirebaseAnalytics] instance to notify.
 */
class FirebaseEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {
    override fun logEvent(event: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun setUserProperties(userProperties: Map<String, String>) {
        // Each entry is sent as its own user property; properties not in the map are left as they
        // are rather than cleared.
        userProperties.keys.forEach { property ->
            firebaseAnalytics.setUserProperty(property, userProperties[property])
        }
    }
}
