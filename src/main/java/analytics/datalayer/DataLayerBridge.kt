/*
 * Contract for pushing data-layer maps and reading session values by key.
 */
package analytics.datalayer

interface DataLayerBridge {

    fun pushDataLayer(dataLayer: Map<String, Any?>)
    fun getSessionValue(sessionId: String, key: String): String
}
