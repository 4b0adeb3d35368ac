/*
 * Describes the client and user details attached to analytics data, as read-only properties.
 */
package app.analytics11

import app.analytics11.GemAnalyticsPlugin.Tier

interface ClientInfo {
    val userTier: Tier
    val appId: String
    val appSetId: String
    val osVersion: String
    val appVersion: String
    val platform: String
    val timestamp: Long
}
