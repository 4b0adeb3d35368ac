/*
 * Adapts three app build values to the UserInfo interface by returning them under that interface's
 * property names, and gives the class value equality over those same three values.
 */
package analytics

import app.analytics.UserInfo

class AnalyticsAppConfiguration(
    private val appName: String,
    private val versionName: String,
    private val versionCode: Int
) : UserInfo {
    /**
     * Returns the app name supplied at construction.
     */
    override val userId: String
        get() = appName

    /**
     * Returns the version name, not a per-run session value.
     */
    override val sessionId: String
        get() = versionName

    /**
     * Returns the integer version code.
     */
    override val age: Int
        get() = versionCode

    /**
     * Two instances are equal only when the app name, version name and version code all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsAppConfiguration) return false
        if (appName != other.appName) return false
        if (versionName != other.versionName) return false
        return versionCode == other.versionCode
    }

    /**
     * Folds the same three fields with the usual 31 multiplier, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + versionCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsAppConfigurationService(appName=$appName, versionName=$versionName, versionCode=$versionCode)"
    }
}
