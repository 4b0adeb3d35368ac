/*
 * Connects the app to Airship once the SDK is ready. onAirshipReady keeps the push manager,
 * creates the Android notification channel on API 26 and up, and installs a notification provider
 * with the app icon and accent colour. It then pushes the named user and membership attributes,
 * and does so again on every account event. Channel-tracking state is stored in app settings.
 */
package tv.tou.urbanairship

import javax.inject.Provider
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.account.AccountManager2
import app.airship.AirshipChannelListener
import app.auth2.UserTierService
import app.config.ConfigValues
import app.content.model.Tier
import app.resources2.ResourceProvider
import app.resources3.AdDrawables
import app.resources3.StringIds
import app.resources4.AttrIds
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.push.PushManager
import com.urbanairship.push.notifications.AirshipNotificationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings2.AppSettings

class UrbanAirshipService(
    private val appContext: Context,
    private val preferences: AppSettings,
    private val resourcesService: ResourceProvider,
    private val userTierService: UserTierService,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val urbanAirshipSegmentedAttributes: ConfigValues,
    private val coroutineScope: CoroutineScope
) : AirshipChannelListener {

    /**
     * Set only in onAirshipReady; while it is null, applying config options and resetting do
     * nothing.
     */
    private var airshipPushManager: PushManager? = null
    private var userTierJob: Job? = null

    private val currentTier: Tier
        get() = userTierService.getTier()

    private fun buildAirshipConfigOptions(): AirshipConfigOptions =
        AirshipConfigOptions.newBuilder()
            .applyDefaultProperties(appContext)
            .setNotificationIcon(AdDrawables.ic_notification)
            .setNotificationAccentColor(resourcesService.getInteger(AttrIds.notification_accent_color))
            .build()

    private fun createNotificationChannel(context: Context) {
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        // If the service is not a NotificationManager, no channel is created and the method
        // returns quietly.
        val notificationManager: NotificationManager? = systemService as? NotificationManager
        if (notificationManager == null) {
            return
        }

        val channelId = context.getString(StringIds.toutv_notification_channel_default)
        val name = context.getString(StringIds.toutv_notification_channel_default_name)
        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
        val channelDescription = context.getString(StringIds.toutv_notification_channel_default_description)
        channel.setDescription(channelDescription)
        notificationManager.createNotificationChannel(channel)
    }

    private fun startUserTierCollection() {
        // Cancels any earlier collector, so a repeated onAirshipReady leaves only one collection
        // running.
        userTierJob?.cancel()
        userTierJob = coroutineScope.launch {
            // Refresh the segmented attributes whenever the user tier changes
            ottAuthenticationService.get().events.collect {
                setSegmentedUserList()
            }
        }
    }

    /**
     * Each update runs in its own coroutine, so a slow fetchValue does not hold up event
     * collection.
     */
    private fun setSegmentedUserList() {
        coroutineScope.launch {
            updateNamedUser()
        }
    }

    /**
     * The contact is identified only when an id was fetched, but the attributes are always
     * written.
     */
    private suspend fun updateNamedUser() {
        val namedUserId: String? = urbanAirshipSegmentedAttributes.fetchValue()
        namedUserId?.let {
            UAirship.shared().contact.identify(namedUserId)
        }

        // Writes the membership key with the tier label, for example "toutv_current_membership" =
        // "premium".
        UAirship.shared()
            .contact
            .editAttributes()
            .setAttribute(urbanAirshipSegmentedAttributes.secondaryValue, urbanAirshipSegmentedAttributes.tertiaryValue)
            .apply {
                // The ever-premium flag is only ever set here and never cleared, so it stays after
                // a downgrade.
                if (currentTier.isPremium) {
                    setAttribute(urbanAirshipSegmentedAttributes.quaternaryValue, urbanAirshipSegmentedAttributes.primaryValue)
                }
            }
            .apply()
    }

    private fun applyAirshipConfigOptions() {
        airshipPushManager?.let {
            val options = buildAirshipConfigOptions()
            it.setNotificationProvider(AirshipNotificationProvider(appContext, options))
        }
    }

    override fun onAirshipReady(airship: UAirship?) {
        airship ?: return
        val pushManager = airship.pushManager ?: return
        airshipPushManager = pushManager

        // NotificationChannel exists only from Android O (API 26), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(appContext)
        }

        applyAirshipConfigOptions()
        startUserTierCollection()
        setSegmentedUserList()
    }

    /**
     * An unset preference counts as not tracked.
     */
    override fun isChannelTracked(): Boolean =
        preferences.urbanAirshipChannelIdTracked.value ?: false

    override fun setChannelIdTracked(hasUrbanAirshipChannelIdBeenTracked: Boolean) {
        preferences.urbanAirshipChannelIdTracked.setValue(hasUrbanAirshipChannelIdBeenTracked)
    }

    override val channelId: String?
        get() = UAirship.shared().channel.id

    override fun onAirshipReset() {
        // Turns user notifications back on after a reset, but only once a push manager has been
        // captured.
        airshipPushManager?.setUserNotificationsEnabled(true)
    }
}
