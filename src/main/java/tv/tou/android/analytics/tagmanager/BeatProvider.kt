/*
 * Tag manager tag that passes a media session's beat frequency to the player analytics service,
 * which is resolved through Hilt at construction.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.api.MediaAnalyticsService
import androidx.annotation.Keep
import app.analytics6.AnalyticsProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
@Keep
class BeatProvider : CustomTagProvider {
    var service: MediaAnalyticsService

    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, AnalyticsProvider::class.java
        )
        service = hiltEntryPoint.playerAnalytics
    }

    override fun execute(params: MutableMap<String, Any?>) {
        // A missing sessionId becomes the string "null" through toString.
        val sessionId = params["sessionId"].toString()
        // A frequency that is missing or not a Double, such as an Int, falls back to 0.0.
        val frequency = params["frequency"] as? Double ?: 0.0
        service.setBeatFrequency(sessionId, frequency)
    }
}
