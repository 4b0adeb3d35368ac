/*
 * Gathers app, device, session and user context with the last action and its history, and flattens
 * them into one map keyed by dotted names. toMap builds the fixed entries, adds the two optional
 * user fields only when they are set, then appends extendedInfo on top.
 */
package com.syvetro.fx.logstash.models

data class DefaultLogstashInfo(
    private val userAgent: String,
    private val osVersion: String,
    private val appVersion: String,
    private val appName: String,
    private val appEnv: String,
    private val isAppRunningInForeground: Boolean,
    private val isBackgroundRestricted: Boolean,
    private val isDeviceIdleMode: Boolean,
    private val isIgnoringBatteryOptimizations: Boolean,
    private val deviceHardwareName: String,
    private val deviceTimestamp: String,
    private val deviceId: String,
    private val deviceType: String,
    private val sessionId: String,
    private val rcId: String? = null,
    private val subscriptionPlan: String? = null,
    private val action: LogstashAction,
    private val extendedInfo: Map<String, Comparable<*>> = emptyMap(),
) {
    /**
     * Version du schéma de données envoyée avec chaque événement.
     */
    private val versionMajor = 11
    private val versionMinor = 1
    private var revision = 0

    fun toMap(): Map<String, Any> {
        // Platform is fixed to Android, and the schema version numbers are turned into strings,
        // while the booleans and the action history list keep their own types.
        val params = mutableMapOf(
            "rc.userAgent" to userAgent,
            "rc.device.osVersion" to osVersion,
            "rc.device.platform" to "Android",
            "rc.app.version" to appVersion,
            "rc.app.name" to appName,
            "rc.app.env" to appEnv,
            "rc.app.isRunningInForeground" to isAppRunningInForeground,
            "rc.app.isBackgroundRestricted" to isBackgroundRestricted,
            "rc.app.isDeviceIdleMode" to isDeviceIdleMode,
            "rc.app.isIgnoringBatteryOptimizations" to isIgnoringBatteryOptimizations,
            "rc.device.hardwareName" to deviceHardwareName,
            "rc.device.timestamp" to deviceTimestamp,
            "rc.device.id" to deviceId,
            "rc.device.type" to deviceType,
            "rc.session.id" to sessionId,
            "rc.logstash.version.major" to versionMajor.toString(),
            "rc.logstash.version.minor" to versionMinor.toString(),
            "rc.logstash.version.revision" to revision.toString(),
            "rc.action.last" to action.last,
            "rc.action.history" to action.history,

            ).apply {
            // Optional fields are added only when non-null, so a missing value leaves no key
            // instead of a null entry.
            subscriptionPlan?.let { put("rc.user.subscriptionPlan", it) }
            // The rcId is lowercased before it is stored, e.g. AB12 becomes ab12.
            rcId?.lowercase()?.let { put("rc.user.rcId", it) }
        }
        // Entries from extendedInfo are added last, so on a key clash they replace the built-in
        // value, e.g. an extra rc.app.env overrides appEnv.
        return params + extendedInfo
    }
}
