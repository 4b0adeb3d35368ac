/*
 * Supplies the Airship named user id and the membership attribute keys and values through the
 * ConfigValues roles. fetchValue gives the id: session-stored ids in the Gem app, or the visitor
 * id or account rcid otherwise. primaryValue is "true", secondaryValue and quaternaryValue are
 * attribute keys, and tertiaryValue is the tier label. Tier is read fresh on each access, while
 * the keys are fixed when the object is built.
 */
package tv.tou.urbanairship

import app.account.AccountProvider
import app.analytics.visitor.AnalyticIdsService
import app.auth2.UserTierService
import app.config.ConfigValues
import app.content.model.Tier
import app.session.UserSessionInfo
import device.DeviceInfo

class UrbanAirshipSegmentedAttributes(
    private val userTierService: UserTierService,
    private val authenticationServiceProvider: AccountProvider,
    private val analyticIdsService: AnalyticIdsService,
    private val gemAnalyticsPreferences: UserSessionInfo
) : ConfigValues {
    private val currentTier: Tier
        get() = userTierService.getTier()

    /**
     * The app prefix is chosen once at construction, so both keys always share the same prefix.
     */
    private val membershipKey: String =
        if (DeviceInfo.instance.isGemApp()) "gem_current_membership" else "toutv_current_membership"
    private val everPremiumKey: String =
        if (DeviceInfo.instance.isGemApp()) "gem_ever_premium" else "toutv_ever_premium"
    private val trueValue: String = "true"

    /**
     * Standard tier uses the visitor id, and any other tier uses the plus id, both read from the
     * session preferences.
     */
    private fun getLegacyNamedUserId(): String? {
        return if (currentTier.isStandard) gemAnalyticsPreferences.userVisitorId.value
        else gemAnalyticsPreferences.userPlusId.value
    }

    /**
     * For a non-standard tier this suspends until the account manager is available, and returns
     * null when there is no signed-in user.
     */
    private suspend fun getTouTvNamedUserId(): String? {
        if (currentTier.isStandard) {
            return analyticIdsService.visitorId
        } else {
            val accountManager = authenticationServiceProvider.awaitAccountManager()
            return accountManager.user?.rcid
        }
    }

    override suspend fun fetchValue(): String? {
        if (DeviceInfo.instance.isGemApp()) {
            return getLegacyNamedUserId()
        }
        return getTouTvNamedUserId()
    }

    override val primaryValue: String
        get() = trueValue
    override val secondaryValue: String
        get() = membershipKey
    /**
     * Exhaustive over Tier: PREMIUM gives "premium", MEMBER gives "member", and STANDARD gives
     * "guest".
     */
    override val tertiaryValue: String
        get() = when (currentTier) {
            Tier.PREMIUM -> "premium"
            Tier.MEMBER -> "member"
            Tier.STANDARD -> "guest"
        }
    override val quaternaryValue: String
        get() = everPremiumKey
}
