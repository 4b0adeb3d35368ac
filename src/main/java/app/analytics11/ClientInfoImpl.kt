/*
 * Provides client details from the device, the build configuration and the user tier service. Most
 * values are computed on every read, while the app id is fixed at construction and the app set id
 * arrives asynchronously.
 */
package app.analytics11

import android.content.Context
import android.os.Build
import app.analytics11.GemAnalyticsPlugin.Tier
import app.auth2.UserTierService
import config.BuildConfigService
import com.google.android.gms.appset.AppSet
import device.DeviceInfo

class ClientInfoImpl(
    context: Context,
    private val userTierService: UserTierService,
    private val buildConfigurationService: BuildConfigService,
) : ClientInfo {

    // App identifiers
    override var appSetId: String = ""
        private set

    override val appId: String = when {
        DeviceInfo.isFireTv(context) -> "ott-firetv-app"
        DeviceInfo.isAndroid() -> "ott-androidtv-app"
        else -> "ott-android-app"
    }

    override val userTier
        get() = with(userState) {
            // Premium is checked first, so a premium user who is also a member reports PREMIUM.
            when {
                isPremium -> Tier.PREMIUM
                isMember -> Tier.AUTHENTICATED
                else -> Tier.FREE
            }
        }

    private val userState: app.content.model.Tier
        get() = userTierService.getTier()

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Keeps only digits and dots, then drops trailing dots: "3.1.beta" filters to "3.1." and trims
     * to "3.1".
     */
    override val appVersion: String
        get() = buildConfigurationService.versionName.filter { it.isDigit() || it == '.' }.trimEnd('.')

    override val platform: String
        get() = "android"

    override val timestamp: Long
        get() = System.currentTimeMillis()

    init {
        fetchAppSetId(context)
    }

    private fun fetchAppSetId(context: Context) {
        val client = AppSet.getClient(context)
        client.appSetIdInfo.addOnSuccessListener { appSetInfo ->
            val isFire = DeviceInfo.isFireTv(context)
            // The id stays empty until this listener runs; on Fire TV the advertising id is
            // preferred, falling back to the app set id when it is null.
            appSetId = if (!isFire) {
                appSetInfo.id
            } else {
                DeviceInfo.getAdvertisingId(context) ?: appSetInfo.id
            }
        }
    }
}
