/*
 * Tag manager variable that reads one value of a media session from the metrics data layer, which
 * is resolved through Hilt at construction.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import analytics.datalayer.DataLayerBridge
import androidx.annotation.Keep
import app.analytics6.MetricsProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomVariableProvider
@Keep
class Media : CustomVariableProvider {
    private val dataLayer: DataLayerBridge

    init {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                App.requireInstance().applicationContext, MetricsProvider::class.java
            )
        dataLayer = hiltEntryPoint.metrics
    }

    override fun getValue(args: Map<String, Any?>): String {
        // A missing sessionId or param argument is passed as the string "null", not as null.
        return dataLayer.getSessionValue(
            sessionId = args["sessionId"].toString(),
            key = args["param"].toString()
        )
    }
}
