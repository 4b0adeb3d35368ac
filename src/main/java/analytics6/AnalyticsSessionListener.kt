/*
 * Callback contract for session events that carry analytics models, from login through email,
 * profile and token changes to logout and session end. All parameters are nullable, including the
 * account info in onProfileEdited, unlike the login listener.
 */
package analytics6

import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken

interface AnalyticsSessionListener {
    fun onLogin(accountInfo: AnalyticsAccountInfo?)
    fun onEmailListChanged(accountInfo: AnalyticsAccountInfo?, emailList: AnalyticsEmailList?)
    fun onProfileEdited(accountInfo: AnalyticsAccountInfo?, editProfile: AnalyticsEditProfile?)
    fun onTokenRefreshed(accountInfo: AnalyticsAccountInfo?, refreshToken: AnalyticsRefreshToken?)
    fun onLogout(accountInfo: AnalyticsAccountInfo?, logout: AnalyticsLogout?)
    fun onSessionEnded(accountInfo: AnalyticsAccountInfo?)
}
