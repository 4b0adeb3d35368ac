/*
 * Singleton action; the dispatcher adds a fixed castDeviceName value to its event.
 */
package analytics

object CastDeviceConnectedAction : AnalyticsAction("castDeviceConnected")
