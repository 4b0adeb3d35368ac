package app.analytics.session

import analytics6.AnalyticsLoginListener
import analytics6.AnalyticsSessionListener
import auth.AuthListenerRegistry
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken

/**
 * Hands each session event of the account service to every listener in the registry.
 *
 * The account service reports a login's outcome through onSessionEnded and a resent email
 * confirmation through onLogin, so those reach the listeners as account info loaded (the login
 * event) and account info updated (the email confirmation event).
 */
class AnalyticsSessionListenerImpl(
    private val analyticsEventsService: AuthListenerRegistry
) : AnalyticsSessionListener {

    private fun notifyListeners(event: (AnalyticsLoginListener) -> Unit) {
        analyticsEventsService.listeners.forEach(event)
    }

    override fun onLogin(accountInfo: AnalyticsAccountInfo?) {
        notifyListeners { it.onAccountInfoUpdated(accountInfo) }
    }

    override fun onEmailListChanged(accountInfo: AnalyticsAccountInfo?, emailList: AnalyticsEmailList?) {
        notifyListeners { it.onEmailListUpdated(accountInfo, emailList) }
    }

    override fun onProfileEdited(accountInfo: AnalyticsAccountInfo?, editProfile: AnalyticsEditProfile?) {
        // The listeners take a profile edit only with its account info.
        accountInfo ?: return
        notifyListeners { it.onProfileEdited(accountInfo, editProfile) }
    }

    override fun onTokenRefreshed(accountInfo: AnalyticsAccountInfo?, refreshToken: AnalyticsRefreshToken?) {
        notifyListeners { it.onTokenRefreshed(accountInfo, refreshToken) }
    }

    override fun onLogout(accountInfo: AnalyticsAccountInfo?, logout: AnalyticsLogout?) {
        notifyListeners { it.onLogout(accountInfo, logout) }
    }

    override fun onSessionEnded(accountInfo: AnalyticsAccountInfo?) {
        notifyListeners { it.onAccountInfoLoaded(accountInfo) }
    }
}
