/*
 * Supplies user profile values to tag manager custom variables. getValue reads the "type" argument
 * and returns the matching field of the current user data, or an empty string when the type is
 * missing or unknown. The user data is read again on every access through the stored provider.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import analytics.AnalyticsUserData
import app.analytics.UserInfoProvider
import app.analytics6.PlaybackProvider
import app.injection.App
import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class User : CustomVariableProvider {
    /**
     * The provider is looked up only once, when the object is built, through the Hilt entry point
     * on the application context.
     */
    private val analyticsUserService: UserInfoProvider = EntryPointAccessors.fromApplication(App.requireInstance().applicationContext, PlaybackProvider::class.java).playback

    private val userData: AnalyticsUserData
        get() = analyticsUserService.userInfo

    override fun getValue(args: Map<String, Any?>): String {
        return when (args["type"]) {
            "Rcid" -> this.userData.rcid
            "PostalCode" -> this.userData.postalCode
            "BirthYear" -> this.userData.birthYear
            "Age" -> this.userData.age
            "Gender" -> this.userData.gender
            "IsEmailVerified" -> this.userData.isEmailVerified
            "PlanIds" -> this.userData.planIds
            "Plan" -> this.userData.ppid
            "Discount" -> this.userData.dppid
            else -> ""
        }
    }
}
