/*
 * Starts in-app purchase logging only after enable has been called, choosing between IapLogger and
 * LegacyBilling.fallback. enable sets the shared initialized flag and then calls initialize.
 * initialize does nothing until that flag is set, then uses IapLogger.start when both the billing
 * library version check and the IapLoggingLib2 flag pass. Otherwise it uses the fallback. Each
 * method first checks CrashGuard and sends caught Throwables to CrashGuard.handleThrowable instead
 * of rethrowing them.
 */
package app.billing4

import android.content.pm.PackageManager
import app.sdk.ApplicationContextHolder
import app.crash.CrashGuard
import features.FeatureFlags
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts in-app purchase logging once enabled
 */
object BillingInitializer {

    /**
     * Set only by enable, so a direct call to initialize before enable returns without doing
     * anything.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        if (CrashGuard.isProcessCrashing(BillingInitializer::class.java)) return
        try {
            initialized.set(true)
            initialize()
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, BillingInitializer::class.java)
        }
    }

    /**
     * Starts logging through the billing library when its version is supported and the feature
     * is enabled, otherwise uses the fallback
     */
    @JvmStatic
    fun initialize() {
        if (CrashGuard.isProcessCrashing(BillingInitializer::class.java)) return
        try {
            if (!initialized.get()) return

            if (!isBillingVersionSupported() || !FeatureFlags.isEnabled(FeatureFlags.Flag.IapLoggingLib2)) {
                LegacyBilling.fallback()
            } else {
                IapLogger.start(ApplicationContextHolder.getApplicationContext())
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, BillingInitializer::class.java)
        }
    }

    private fun isBillingVersionSupported(): Boolean {
        if (CrashGuard.isProcessCrashing(this)) return false
        try {
            val context = ApplicationContextHolder.getApplicationContext()
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val versionString =
                applicationInfo.metaData.getString("com.google.android.play.billingclient.version")
                    ?: return false
            // Only the part before the first dot counts: "4.0.1" gives major 4 and passes, "1.1.0"
            // gives 1 and fails. A non-numeric major throws NumberFormatException, which the
            // Exception branch swallows, so the method returns false.
            val major = versionString.split(".", limit = 3)[0].toInt()
            return major >= 2
        } catch (throwable: Exception) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
        }
        return false
    }
}
