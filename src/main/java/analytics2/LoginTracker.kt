/*
 * Reports login state to analytics. start subscribes to auth-state changes under a fixed key, and
 * stop removes that subscription using the same key. Every state change is logged as a login
 * event, and on a logged-in state the identified user is also sent to each identity listener.
 */
package analytics2

import identity.IdentifiedUserService
import analytics.listeners.UserIdentityListener
import app.account.AuthSession
import app.analytics7.Trackable
import app.logging.AnalyticsLogger
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.core.services.logging.models.LoginEvent

/**
 * Tracks user login state changes
 */
internal class LoginTracker(
        private val authenticationStateService: AuthSession,
        private val identifiedUserService: IdentifiedUserService,
        private val firebaseAnalytics: AnalyticsLogger,
        private val userConnectionTrackers: List<UserIdentityListener>
) : Trackable {

    companion object {
        private const val TAG = "userLoginTrackingKey"
    }

    override fun start() {
        authenticationStateService.observeAuthState(TAG) { loginState: AuthenticationState -> trackLogin(loginState.isLoggedIn) }
    }

    override fun stop() {
        authenticationStateService.unobserveAuthState(TAG)
    }

    private fun trackLogin(isLoggedIn: Boolean) {

        firebaseAnalytics.logLogin(LoginEvent()
                .setLoginSucceeded(isLoggedIn)

        )

        // A logged-out state, or a missing identified user, stops after the log entry, so
        // listeners only hear of logins that resolve to a user.
        if (isLoggedIn) {
            val identifiedUser = identifiedUserService.getIdentifiedUser()
            if (identifiedUser != null) {
                userConnectionTrackers.forEach {
                    it.onUserIdentified(identifiedUser)
                }
            }
        }
    }
}
