/*
 * Root of the closed set of analytics actions; each one carries the event name that the dispatcher
 * logs.
 */
package analytics

sealed class AnalyticsAction(val name: String)
