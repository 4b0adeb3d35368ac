/*
 * Gives the Cast framework its settings: which receiver app to connect to, the media notification
 * buttons, and the activity that notifications open. The receiver id is resolved on each call from
 * a Hilt entry point on the application, so it follows the current settings.
 */
package tv.tou.android.shared.video.cast

import android.content.Context
import cast.CastReceivers
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.syvetro.fx.cast.models.CastNotificationOptions
import com.syvetro.fx.cast.services.CastOptionsProvider
import entrypoint.CastComponent
import dagger.hilt.android.EntryPointAccessors
import tv.tou.android.home.views.activities.MainActivity

class OttCastOptionsProvider : CastOptionsProvider() {

    private fun resolveReceiverAppId(context: Context): String {
        val ep: CastComponent = EntryPointAccessors.fromApplication(context, CastComponent::class.java)
        // When the castEnabled setting is on, the receiver of the currently selected environment
        // is used. Otherwise the fixed prod receiver is used.
        return if (ep.settings.castEnabled)
            ep.environment.currentCastReceiver.appId
        else
            CastReceivers.prod.appId
    }

    override fun getReceiverApplicationId(context: Context): String {
        return resolveReceiverAppId(context)
    }

    override val notificationOptions: CastNotificationOptions
        get() {
            val actions = listOf(
                MediaIntentReceiver.ACTION_REWIND,
                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_FORWARD,
                MediaIntentReceiver.ACTION_STOP_CASTING,
            )
            // These are indices into actions: 1 is TOGGLE_PLAYBACK and 3 is STOP_CASTING, the two
            // buttons in the compact notification.
            val compactViews = listOf(1, 3)
            return CastNotificationOptions(actions, compactViews)
        }

    override fun getActivityClassName(context: Context): String {
        return MainActivity::class.java.name
    }
}
