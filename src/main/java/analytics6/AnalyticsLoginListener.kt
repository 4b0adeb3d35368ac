/*
 * Callback contract for login and account events that carry analytics models: account info loaded
 * or updated, token refresh, email list and profile changes, logout, and errors. Every parameter
 * is nullable except the account info passed to onProfileEdited, so implementers must handle null
 * for the rest.
 */
package analytics6

import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken
import com.syvetro.fx.api.login.errors.AuthenticationException

interface AnalyticsLoginListener {
    fun onAccountInfoLoaded(accountInfo: AnalyticsAccountInfo?)
    fun onAccountInfoUpdated(accountInfo: AnalyticsAccountInfo?)
    fun onTokenRefreshed(accountInfo: AnalyticsAccountInfo?, refreshToken: AnalyticsRefreshToken?)
    fun onEmailListUpdated(accountInfo: AnalyticsAccountInfo?, emailList: AnalyticsEmailList?)
    fun onProfileEdited(accountInfo: AnalyticsAccountInfo, editProfile: AnalyticsEditProfile?)
    fun onLogout(accountInfo: AnalyticsAccountInfo?, logout: AnalyticsLogout?)
    fun onError(exception: AuthenticationException.AnalyticsAccountException?)
}
