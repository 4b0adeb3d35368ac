/*
 * Handles Airship notification events, and only opening a notification does anything. On open it
 * may send an analytics event, open an external URL, or consume the open when the notification
 * carries a deep link. The result tells Airship whether to skip its default handling.
 */
package tv.tou.urbanairship

import analytics.NotificationOpenAction
import app.airship.AirshipChannelListener
import app.analytics.ActionListener
import app.navigation5.NavigationService
import com.urbanairship.actions.ActionValue
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

class PushNotificationHandler(
    private val urbanAirshipService: AirshipChannelListener,
    private val analyticsActionEventSender: ActionListener,
    private val navigationService: NavigationService
) : NotificationListener {
    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        notificationActionButtonInfo: NotificationActionButtonInfo
    ) {}

    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        notificationActionButtonInfo: NotificationActionButtonInfo
    ): Boolean = false

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {}

    // Return true if the notification is handled and consumed; false to allow default processing.
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        val urbanId: String? = urbanAirshipService.channelId
        // Both this id and the channel id must be non-null before an analytics event is sent.
        val canonicalId: String? = notificationInfo.message.getExtra("com.urbanairship.push.CANONICAL_PUSH_ID")

        val pushActions: Map<String, ActionValue> = notificationInfo.message.actions
        // Each action may be stored under its full name or its short name
        val openExternalUrlAction = pushActions["open_external_url_action"] ?: pushActions["^u"]

        // The deep link URL may be null; the event is still sent with only the push id.
        if (urbanId != null && canonicalId != null) {
            val deepLinkAction = pushActions["deep_link_action"] ?: pushActions["^d"]
            analyticsActionEventSender.dispatch(
                NotificationOpenAction(pushId = canonicalId, url = deepLinkAction?.getString())
            )
        }

        // An external URL wins over a deep link: it is opened here and false is returned, so
        // Airship's default processing also runs. A null string value opens nothing.
        if (openExternalUrlAction != null) {
            openExternalUrlAction.getString()?.let { url ->
                navigationService.openExternalUrl(url)
            }
        } else if (pushActions.containsKey("deep_link_action") || pushActions.containsKey("^d")) {
            // Example: actions {"^d": link} with no external URL gives true, so the deep link is
            // not processed by default handling.
            return true
        }

        // Reached when an external URL was handled, or when neither action is present.
        return false
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {}
}
