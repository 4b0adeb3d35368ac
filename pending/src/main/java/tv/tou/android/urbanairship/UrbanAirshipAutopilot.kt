package tv.tou.android.urbanairship

import android.content.Context
import app.airship.AirshipChannelListener
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import notification.PushNotificationListener
import ads3.ComponentProvider
import tv.tou.urbanairship.AirshipComponents
import tv.tou.urbanairship.EspressoDetector
import tv.tou.urbanairship.NoOpAirshipService

class UrbanAirshipAutopilot : Autopilot() {

    /**
     * Assigned in f on both the success and the failure path, so onAirshipReady never reads them
     * uninitialized.
     */
    private lateinit var urbanAirshipNotificationListener: PushNotificationListener
    private lateinit var urbanAirshipService: AirshipChannelListener

    override fun b(context: Context): Boolean {
        return !EspressoDetector.isRunningEspresso()
    }

    override fun f(context: Context): AirshipConfigOptions? {
        return try {
            val uaComponents = ComponentProvider.get(context, AirshipComponents::class.java)
            urbanAirshipService = uaComponents.airshipService
            urbanAirshipNotificationListener = uaComponents.pushHandler
            AirshipConfigOptions.newBuilder()
                .M(context)
                .m0(true)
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

        // The push listener is registered before the service is told Airship is ready.
        airship.pushManager
            .f0(urbanAirshipNotificationListener)

        urbanAirshipService.onAirshipReady(airship)
    }

    /**
     * Fallback whose callbacks do nothing; both boolean hooks return false.
     */
    class DefaultNotificationListener : PushNotificationListener {
        override fun onNotificationPublished(notificationInfo: NotificationInfo) {
        }

        override fun onNotificationInteraction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo,
        ) {
        }

        override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        }

        override fun shouldSuppressNotification(notificationInfo: NotificationInfo): Boolean {
            return false
        }

        override fun handleActionButton(
            notificationInfo: NotificationInfo,
            notificationActionButtonInfo: NotificationActionButtonInfo,
        ): Boolean {
            return false
        }
    }
}
