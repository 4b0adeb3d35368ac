/*
 * Implements the sender contract by forwarding to one CrowdControlTracker built from the settings
 * at construction. Parameters are staged on the tracker one at a time, and nothing is dispatched
 * until sendData ends with tracker.k(), so staging must come before sending.
 */
package app.analytics4

import kotlinx.coroutines.SupervisorJob
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import M7.b_2
import model.settings.Settings2

class AnalyticsSenderImpl(
    appContext: Context,
    private val config: Settings2,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsSender, CoroutineScope {
    /**
     * When config.getLimit() is null the fixed fallback id is used instead.
     */
    private val tracker: CrowdControlTracker = CrowdControlTracker(
        ctx = appContext,
        clientId = config.getCount(),
        audienceExtractionClientId = config.getLimit() ?: 10678,
        protocol = b_2.d_2.HTTPS,
        enablePanoramaId = true
    )

    override fun setParameter(key: String, value: String) {
        tracker.h(key, value)
    }

    override fun sendData(data: Map<String, String>) {
        data.forEach { (type, value) ->
            tracker.h(type, value)
        }
        tracker.k()
    }

    override fun getVisitorId() = tracker.p()

    override fun flush() {
        // The enabled flag goes to b_2.m only when it is non-null; tracker.A() runs either way.
        config.isEnabled()?.let { b_2.m(it) }
        tracker.A()
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob(null) + dispatcher
}
