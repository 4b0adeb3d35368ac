/*
 * Bundles the push notification handler with the Airship channel listener implementation.
 */
package tv.tou.urbanairship

import app.airship.AirshipChannelListener

interface AirshipComponents {
    val pushHandler: PushNotificationHandler
    val airshipService: AirshipChannelListener
}
