/*
 * Carries the push id and an optional URL; utm keys are sent only when the URL is present.
 */
package analytics

class NotificationOpenAction(val pushId: String, val url: String? = null) : AnalyticsAction("notificationOpen")
