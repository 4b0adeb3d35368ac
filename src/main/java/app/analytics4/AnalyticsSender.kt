/*
 * Contract to stage parameters, send them, read visitor ids, flush.
 */
package app.analytics4

interface AnalyticsSender {
    fun setParameter(key: String, value: String)
    fun sendData(data: Map<String, String> = emptyMap())
    fun getVisitorId(): String
    fun flush()
}
