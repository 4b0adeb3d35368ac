/*
 * Answers platform and brand questions from system settings, the package manager and Build
 * constants; its only mutable state is the cached brand. Several checks are fixed answers exposed
 * both as functions and as JVM-named properties, so Java callers get distinct getter names.
 * getPlatformName tests Fire TV before Android TV.
 */
package device

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfo {

    val instance: DeviceInfo get() = this

    /**
     * Returns the ad ID only when the limit-ad-tracking setting reads 0; any other value, or a
     * missing setting that throws SettingNotFoundException, gives null.
     */
    fun getAdvertisingId(context: Context): String? = with(context) {
        try {
            val limitAdTracking = Settings.Secure.getInt(contentResolver, LIMIT_AD_TRACKING)
            if (limitAdTracking == 0) {
                Settings.Secure.getString(contentResolver, ADVERTISING_ID)
            } else {
                null
            }
        } catch (e: Settings.SettingNotFoundException) {
            null
        }
    }

    /**
     * Because && binds tighter than ||, this is true on the Fire TV system feature alone, or on an
     * AFT model made by Amazon.
     */
    fun isFireTv(context: Context): Boolean = context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
        Build.MODEL.startsWith("AFT") &&
        Build.MANUFACTURER == "Amazon"

    fun isGemApp(): Boolean = "toutv" == "gem"

    val isGemApp: Boolean
        @JvmName("isGemAppValue") get() = isGemApp()

    fun isAlternateBrand(): Boolean = isGemApp()

    fun isBellBrand(): Boolean = getBrand() == Brand.BELL.brand

    fun getPlatformName(context: Context): String = when {
        isFireTv(context) -> "firetv"
        isAndroid() -> "androidtv"
        else -> "phone_android"
    }

    private var cachedBrand: String? = null

    private val brands = Brand.values().map { it.brand.lowercase() }.toSet()

    private fun isKnownTvBrand(): Boolean = brands.contains(Build.BRAND.lowercase())

    /**
     * Only a non-null brand is cached: when the lowercased device brand is not bell or telus, the
     * null result is recomputed on every call.
     */
    fun getBrand(): String? {
        if (cachedBrand == null) {
            cachedBrand = Build.BRAND.lowercase().takeIf { isAndroid() && isKnownTvBrand() }
        }
        return cachedBrand
    }

    fun isSupported(): Boolean = true

    val isSupported: Boolean
        @JvmName("isSupportedValue") get() = isSupported()

    val isUnsupported: Boolean get() = !isSupported()

    /** isSupported picks the French locale, so an English app is one that is not supported. */
    fun isEnglishApp(): Boolean = !isSupported()

    fun isAndroid() = true

    val isAndroid: Boolean
        @JvmName("isAndroidValue") get() = isAndroid()

    /** The maker half of the Fire TV check above. */
    fun isAmazonDevice(): Boolean = Build.MANUFACTURER == "Amazon"

    fun isAppSetEnabled(): Boolean = true

    fun requiresDaiApiKey(): Boolean = false

    private const val ADVERTISING_ID = "advertising_id"
    private const val LIMIT_AD_TRACKING = "limit_ad_tracking"

    private enum class Brand(val brand: String) {
        BELL("bell"),
        TELUS("telus"),
    }
}
