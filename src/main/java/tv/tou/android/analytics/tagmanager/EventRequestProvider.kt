/*
 * Tag manager tag that sends a media event to the player analytics service. It takes the session
 * and event type out of the arguments and renames the keys that remain before sending.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.api.MediaAnalyticsService
import androidx.annotation.Keep
import app.analytics6.AnalyticsProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
@Keep
class EventRequestProvider : CustomTagProvider {
    var service: MediaAnalyticsService

    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, AnalyticsProvider::class.java
        )
        service = hiltEntryPoint.playerAnalytics
    }

    // Prefixa com "media_" as chaves que não contêm "media".
    private fun toAdobeMediaFormat(params: Map<String, Any>): Map<String, Any> {
        // Example: "position" becomes "media_position" while "mediaName" is kept. The check is
        // case-sensitive, so "Media" is prefixed.
        return params.mapKeys { entry ->
            if (entry.key.contains("media")) entry.key else "media_${entry.key}"
        }
    }


    override fun execute(params: MutableMap<String, Any>) {
        val sessionId = params["sessionId"].toString()
        val eventType = params["eventType"].toString()
        // The sessionId and eventType keys are removed from the caller's map, so they are not also
        // sent as event data.
        params.remove("sessionId")
        params.remove("eventType")
        service.sendEvent(sessionId, eventType, toAdobeMediaFormat(params.toMap()))
    }
}
