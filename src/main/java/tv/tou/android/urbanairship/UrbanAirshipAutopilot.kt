/*
 * Starts the Airship SDK on its own unless Espresso tests are running. The config step looks up
 * the channel service and push notification listener through a Hilt entry point. If that lookup or
 * the config build throws, it keeps no-op implementations and returns no options. Once Airship is
 * ready, the listener is attached to the push manager and the service is told the instance is
 * ready.
 */
package tv.tou.android.urbanairship

import android.content.Context
import app.airship.AirshipChannelListener
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import dagger.hilt.android.EntryPointAccessors
import tv.tou.urbanairship.AirshipComponents
import tv.tou.urbanairship.EspressoDetector
import tv.tou.urbanairship.NoOpAirshipService

class UrbanAirshipAutopilot : Autopilot() {

    /**
     * Assigned in createAirshipConfigOptions on both the success and the failure path, so onAirshipReady never reads them
     * uninitialized.
     */
    private lateinit var urbanAirshipNotificationListener: NotificationListener
    private lateinit var urbanAirshipService: AirshipChannelListener

    override fun isReady(context: Context): Boolean {
        // Returns false while Espresso runs, so Airship does not take off during those tests.
        return !EspressoDetector.isRunningEspresso()
    }

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? {
        return try {
            val uaComponents = EntryPointAccessors.fromApplication(context, AirshipComponents::class.java)
            urbanAirshipService = uaComponents.airshipService
            urbanAirshipNotificationListener = uaComponents.pushHandler
            // Loads the app's default Airship properties, then forces production mode whatever
            // they say.
            AirshipConfigOptions.newBuilder()
                .applyDefaultProperties(context)
                .setInProduction(true)
                .build()
        } catch (e: Exception) {
            // Fall back to no-op implementations when the component lookup fails
            urbanAirshipService = NoOpAirshipService()
            urbanAirshipNotificationListener = DefaultNotificationListener()
            null
        }
    }

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)

        // The push manager exists only after takeOff, so the listener is attached here.
        airship.pushManager
            .setNotificationListener(urbanAirshipNotificationListener)

        urbanAirshipService.onAirshipReady(airship)
    }

    /**
     * Ignores every notification. The two Boolean callbacks return false, so Airship applies its
     * default handling for opens and foreground actions.
     */
    class DefaultNotificationListener : NotificationListener {
        override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        }

        override fun onNotificationBackgroundAction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo,
        ) {
        }

        override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        }

        override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
            return false
        }

        override fun onNotificationForegroundAction(
            notificationInfo: NotificationInfo,
            notificationActionButtonInfo: NotificationActionButtonInfo,
        ): Boolean {
            return false
        }
    }
}
