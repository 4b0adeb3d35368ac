/*
 * Carries the received URL, which the dispatcher stores and scans for utm parameters.
 */
package analytics

class DeeplinkReceivedAction(val url: String) : AnalyticsAction("deeplinkReceived")
