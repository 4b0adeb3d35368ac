/*
 * Builds the broadcast Intent that tells the Amazon TV launcher what the app can do and what the
 * user's subscription status is. The user is read once per build. Whether one is present chooses
 * between PLAY and SIGNIN extra keys, and the same user picks the status string.
 */
package app.capabilities

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.authentication.AuthenticatedUserProvider
import auth2.User2
import app.resources.ResourceIds

class CapabilitiesIntentFactory(private val getUser: AuthenticatedUserProvider) {

    /**
     * A null user maps to the signed-out text, and premium is checked before free; each string is
     * read from ResourceIds through the context's resources.
     */
    private fun getStatusText(user: User2?, context: Context): String =
        when {
            user == null -> {
                context.resources.getString(ResourceIds.signedOutStatus)
            }

            user.isPremium -> {
                context.resources.getString(ResourceIds.premiumStatus)
            }

            else -> {
                context.resources.getString(ResourceIds.freeStatus)
            }
        }

    fun buildCapabilitiesIntent(context: Context): Intent {
        val intent = Intent()
        intent.setPackage("com.amazon.tv.launcher")
        intent.setAction("com.amazon.device.CAPABILITIES")

        val user = getUser.getUser()
        // The prefix is spliced into the four INTENT_* keys; for example, a signed-in user yields
        // amazon.intent.extra.PLAY_INTENT_ACTION.
        val s = if (user != null) "PLAY" else "SIGNIN"

        intent.putExtras(
            bundleOf(
                "amazon.intent.extra.${s}_INTENT_ACTION" to "android.intent.action.VIEW",
                "amazon.intent.extra.${s}_INTENT_PACKAGE" to context.getString(ResourceIds.appPackage),
                "amazon.intent.extra.${s}_INTENT_CLASS" to "tv.tou.android.splash.views.activities.SplashScreenActivity",
                "amazon.intent.extra.${s}_INTENT_FLAGS" to Intent.FLAG_ACTIVITY_NEW_TASK,
                "amazon.intent.extra.PARTNER_ID" to context.getString(ResourceIds.partnerId),
                "amazon.intent.extra.DISPLAY_NAME" to context.getString(ResourceIds.displayName),
            )
        )
        // The subscriptions list always holds exactly one status entry.
        intent.putStringArrayListExtra(
            "amazon.intent.extra.SUBSCRIPTIONS",
            arrayListOf(getStatusText(user, context))
        )

        return intent
    }
}
