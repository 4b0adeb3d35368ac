/*
 * Keeps crash-report keys in the KeyValueSink up to date with the content tree, device, session
 * and signed-in user. initService wires everything and must run before any key exists. It
 * subscribes to content-tree updates and to two auth sources, the events flow and
 * observeAuthState, and each of those rewrites the user keys. It then writes device type, device
 * id and session id once, plus an initial set of user keys. Later changes to device or session are
 * not written again.
 */
package app.crashlytics

import javax.inject.Provider
import app.account.AccountManager2
import app.analytics7.ContentTrackingSource
import app.auth2.UserTierService
import app.ids.stringify
import app.instance.AppInstanceProvider
import auth2.User2
import callbacks.KeyValueSink
import callbacks.ServiceInitializer
import com.syvetro.fx.analytics.models.ContentMeta
import com.syvetro.fx.logstash.models.DeviceType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import config.DeviceConfigurationService
import settings2.AppSettings
class OttCrashlyticsService(
    private val analyticsService: ContentTrackingSource,
    private val crashlyticsService: KeyValueSink,
    private val appInstanceIdRepository: AppInstanceProvider,
    private val preferences: AppSettings,
    private val deviceConfigurationService: DeviceConfigurationService,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val tierService: UserTierService,
) : ServiceInitializer {
    override fun initService() {
        with(analyticsService) {
            // Each update replaces "pages_tree" with the titles joined by arrows, e.g. titles Home
            // and Shows give "Home -> Shows".
            observeContentTree(this@OttCrashlyticsService.stringify()) { setPagesTree(it) }
        }
        // Collected in GlobalScope, so the collection is tied to no lifecycle and keeps running
        // after initService returns.
        GlobalScope.launch { ottAuthenticationService.get().events.collect { setUserKeys() } }
        ottAuthenticationService.get().observeAuthState(this.stringify()) { setUserKeys() }
        setDeviceType()
        setDeviceId()
        setSessionId()
        setUserKeys()
    }

    private fun setPagesTree(pagesTree: List<ContentMeta>) {
        crashlyticsService.put("pages_tree", pagesTree.joinToString(" -> ") { it.title })
    }

    /**
     * Reads the user once and passes it to every setter; a null user means logged out, and each
     * setter has its own fallback value.
     */
    private fun setUserKeys() {
        val userProfile = ottAuthenticationService.get().user
        setUserTier()
        setEmailVerified(userProfile)
        setSubscriptionPlanName(userProfile)
        setHasAds(userProfile)
    }

    private fun setDeviceId() {
        // A missing instance id is stored as an empty string.
        crashlyticsService.put("device_id", appInstanceIdRepository.getAppInstanceId() ?: "")
    }

    private fun setDeviceType() {
        // Exhaustive when over the enum, so a new DeviceType constant fails to compile until it
        // gets a label here.
        val deviceType = when (deviceConfigurationService.deviceType) {
            DeviceType.PHONE -> "Mobile"
            DeviceType.TABLET -> "Tablet"
            DeviceType.TV -> "TV"
        }
        crashlyticsService.put("device_type", deviceType)
    }

    private fun setEmailVerified(user: User2?) {
        // The stored value is either the Boolean flag or this text, so the key's type varies with
        // login state.
        crashlyticsService.put("email_verified", user?.isEmailVerified ?: "User not logged in")
    }

    private fun setSessionId() {
        crashlyticsService.put("session_id", preferences.sessionId.value ?: "")
    }

    private fun setHasAds(user: User2?) {
        // Logged-out users are reported as having ads.
        crashlyticsService.put("has_ads", user?.showAds ?: true)
    }

    private fun setSubscriptionPlanName(user: User2?) {
        // Branches are checked in order: no user, no subscription ever, inactive subscription,
        // then the active plan's name, or "" when it has none.
        crashlyticsService.put(
            "subscription_plan_name",
            when {
                user == null -> "User not logged in"
                user.subscription == null -> "Never subscribed"
                user.subscription!!.isActive.not() -> "No active subscription, but had one in the past"
                else -> user.subscription!!.product.plan.name ?: ""
            },
        )
    }

    private fun setUserTier() {
        crashlyticsService.put(
            "user_tier",
            tierService.getTier(),
        )
    }

    companion object
}
