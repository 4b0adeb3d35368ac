/*
 * Turns each AnalyticsAction into one tracker event. dispatch builds a string map, converts it
 * with the injected bundleMapper, and logs it under the action's name. Every map holds the push
 * channel id and a fixed service name. The remaining keys depend on the action's concrete type,
 * including utm_* query parameters pulled from any URL the action carries.
 */
package analytics

import android.net.Uri
import android.os.Bundle
import app.airship.AirshipChannelListener
import app.analytics.ActionListener
import app.analytics8.AnalyticsTracker

class AnalyticsDispatcher(
    private val firebaseService: AnalyticsTracker,
    private val urbanAirshipService: AirshipChannelListener,
    private val bundleMapper: (Map<String, String>) -> Bundle?
) : ActionListener {
    /**
     * Copies a single query parameter under a new key. An absent parameter leaves the map
     * untouched rather than storing an empty value.
     */
    private fun copyQueryParam(
        target: MutableMap<String, String>,
        uri: Uri,
        paramName: String,
        key: String
    ) {
        uri.getQueryParameter(paramName)?.let { target[key] = it }
    }

    private fun addUtmParams(target: MutableMap<String, String>, url: String) {
        val uri = Uri.parse(url) ?: return

        copyQueryParam(target, uri, "utm_source", "utmsource")
        copyQueryParam(target, uri, "utm_medium", "utmmedium")
        copyQueryParam(target, uri, "utm_campaign", "utmcampaign")
        copyQueryParam(target, uri, "utm_term", "utmterm")
        copyQueryParam(target, uri, "utm_content", "utmcontent")
    }

    /**
     * Service entries are written first and action entries after them; the action keys never reuse
     * the two service keys, so neither set overwrites the other.
     */
    private fun buildBundle(action: AnalyticsAction): Bundle? =
        mutableMapOf<String, String>().apply {
            putServiceId(this)
            putServiceName(this)
            putActionData(action, this)
        }.let(bundleMapper)

    private fun logEvent(event: String, bundle: Bundle?) {
        // A null bundle from the mapper is replaced by an empty Bundle, so the event is still
        // logged without parameters.
        firebaseService.logEvent(event, bundle ?: Bundle())
    }

    private fun putServiceId(data: MutableMap<String, String>) {
        // A missing channel id is stored as an empty string, so this key is always present.
        data["notification.service.id"] = urbanAirshipService.channelId ?: ""
    }

    private fun putActionData(action: AnalyticsAction, data: MutableMap<String, String>) {
        // Actions that carry no extra data, such as AppLaunchAction, fall through to the empty
        // branch and send only the two service entries.
        when (action) {
            is NotificationOpenAction -> putNotificationData(action, data)
            is DeeplinkReceivedAction -> putDeeplinkData(action, data)
            is ShortcutOpenedAction -> putShortcutData(action, data)
            is CastDeviceConnectedAction -> putCastData(action, data)
            is InAppPurchaseEndAction -> putPurchaseStatus(action, data)
            else -> {}
        }
    }

    private fun putServiceName(data: MutableMap<String, String>) {
        data["notification.service.name"] = "UA"
    }

    private fun putNotificationData(action: NotificationOpenAction, data: MutableMap<String, String>) {
        data["notification.push.id"] = action.pushId
        // The push id is always sent, but utm keys are added only when the notification has a URL.
        action.url?.also { addUtmParams(data, it) }
    }

    private fun putDeeplinkData(action: DeeplinkReceivedAction, data: MutableMap<String, String>) {
        data["url"] = action.url
        // The raw deeplink is kept under "url", and its utm parameters are also broken out as
        // separate keys.
        addUtmParams(data, action.url)
    }

    private fun putPurchaseStatus(action: InAppPurchaseEndAction, data: MutableMap<String, String>) {
        data["status"] = action.state
    }

    private fun putShortcutData(action: ShortcutOpenedAction, data: MutableMap<String, String>) {
        data["source"] = action.source
        // The shortcut source is parsed as a URL for utm parameters. A source without a query
        // string adds only the "source" key.
        addUtmParams(data, action.source)
    }

    private fun putCastData(action: CastDeviceConnectedAction, data: MutableMap<String, String>) {
        // The value is a fixed string; nothing is read from the action.
        data["castDeviceName"] = "chromecast"
    }

    override fun dispatch(action: AnalyticsAction) {
        logEvent(action.name, buildBundle(action))
    }
}
