/*
 * Contract for reporting named states and actions with nullable context values.
 */
package analytics3

interface AnalyticsTracker {
    fun reportState(state: String, contextData: Map<String, Any?>)
    fun reportAction(action: String, contextData: Map<String, Any?>)
}
