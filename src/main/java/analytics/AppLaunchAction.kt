/*
 * Parameterless action; its event carries only the two service entries.
 */
package analytics

object AppLaunchAction : AnalyticsAction("appLaunch")
