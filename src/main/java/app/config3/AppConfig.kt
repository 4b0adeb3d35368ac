/*
 * Supplies fixed build and feature settings to BuildConfigService callers, mostly from constants
 * held in private fields. The debug-related answers (isDebug, isReleaseBuild, isEasterEggEnabled)
 * all read the single debug flag. The language answer is asked of DeviceInfo on every call.
 */
package app.config3

import android.os.Build
import config.BuildConfigService
import device.DeviceInfo

class AppConfig : BuildConfigService {


    override fun getAppName(): String = "Streamly"

    /**
     * Release is the negation of debug, so isDebug and isReleaseBuild always return opposite
     * values.
     */
    override fun isReleaseBuild(): Boolean = !debug

    override fun isMockEnabled(): Boolean = false

    /**
     * Evaluated on each call, so it follows DeviceInfo's current answer rather than a value fixed
     * at construction.
     */
    override fun isFrench(): Boolean = !DeviceInfo.isEnglishApp()

    override fun isAdsEnabled(): Boolean = true

    override fun isBillingEnabled(): Boolean = true

    override fun isEasterEggEnabled(): Boolean = debug

    override fun isShortTokenPolicyEnabled(): Boolean = false

    override fun getFlavor(): String = flavor

    /**
     * Returns the same field as getFlavor, so the two never differ here.
     */
    override fun getDefaultFlavor(): String = flavor

    override fun getVersionCode(): Int {
        return versionCode;
    }

    override fun getWebsiteUrl(): String {
        return websiteUrl
    }

    override fun getPackageName(): String {
        return packageName
    }

    override fun isDebug(): Boolean {
        return debug
    }

    private var debug: Boolean = false

    override fun isAnalyticsEnabled(): Boolean {
        return analyticsEnabled;
    }

    override fun isLoggingEnabled(): Boolean {
        return loggingEnabled
    }

    private var firstRun: Boolean = false;

    private val flavor = "toutv"
    private val applicationId = "tv.toutv.androidtv";
    private val packageName = "tv.tou.android";
    private val versionCode = 220000531;
    private val versionName = "11.24.1.530";
    private val analyticsEnabled = true;
    private val loggingEnabled = true;
    /**
     * Built once when the object is created. versionName must stay declared above this line, or it
     * would still be null when read here. The result is the app prefix, the version name, then the
     * device's Android release.
     */
    private val userAgent = "Streamly-v" + versionName + "-Android-" + Build.VERSION.RELEASE
    private val websiteUrl = "https://streamly.example/"
    override fun getUserAgent(): String {
        return userAgent
    }


    override fun getVersionName(): String {
        return versionName
    }

    override fun getApplicationId(): String {
        return applicationId
    }

    override fun isFirstRun(): Boolean {
        return firstRun
    }

}
