/*
 * Supplies tag manager variable values from the user info repository, which is resolved once
 * through a Hilt entry point when the object is built; the "type" argument picks the value.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.UserInfo
import androidx.annotation.Keep
import app.analytics6.AnalyticsRepositoryProvider
import com.google.android.gms.tagmanager.CustomVariableProvider
@Keep
class App : CustomVariableProvider {
    private val configurationService: UserInfo

    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            app.injection.App.requireInstance().applicationContext,
            AnalyticsRepositoryProvider::class.java
        )
        configurationService = hiltEntryPoint.repository
    }

    override fun getValue(args: Map<String, Any?>): String {
        // Example: "AppId" gives userId, a space, sessionId and age in parentheses, such as "u1 s2
        // (30)"; "Name" gives userId, "Version" gives sessionId, and any other or missing type
        // gives an empty string.
        return if (args["type"] == "AppId") {
            (configurationService.userId
                    + " " + configurationService.sessionId
                    + " (" + configurationService.age + ")")
        } else if (args["type"] == "Name") {
            configurationService.userId
        } else if (args["type"] == "Version") {
            configurationService.sessionId
        } else {
            ""
        }
    }
}
