/*
 * Keeps the most recently pushed data-layer map and answers key lookups from it. A lookup succeeds
 * only when the map's "analytics.sessionId" entry equals the session id passed in; any other
 * lookup returns an empty string.
 */
package analytics

import analytics.datalayer.DataLayerBridge
import com.syvetro.fx.core.models.LogLevel
import logging.Logger

class MediaDataLayer(private val logger: Logger) : DataLayerBridge {
    /**
     * Starts empty, so lookups return "" until pushDataLayer has been called.
     */
    private var dataLayer: Map<String, Any?> = mapOf()

    override fun getSessionValue(sessionId: String, key: String): String {
        var value = ""
        if (dataLayer["analytics.sessionId"] == sessionId) {
            // A key that is missing or maps to null yields the text "null", not "".
            value = dataLayer[key].toString()
            logger.log(LogLevel.DEBUG, this::class.java.simpleName,
                "MediaDataLayer Request - SessionId:$sessionId - Key:$key - Value Returned:$value")
        }
        return value
    }

    override fun pushDataLayer(dataLayer: Map<String, Any?>) {
        // Replaces the whole map rather than merging, so keys absent from the new map stop
        // resolving.
        this.dataLayer = dataLayer
    }
}
