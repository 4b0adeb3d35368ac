/*
 * Turns login-related analytics callbacks into account events and sends each one asynchronously
 * through the injected sender. Each callback returns early when an argument it needs is null.
 * Otherwise it asks a subclass build method for the concrete event and passes it to
 * sendAccountEvent. Sending runs in the service's own coroutine scope on the background dispatcher
 * with a ten-second limit, and failures the sender reports are logged instead of thrown. Errors
 * reported through onError only go to the Android log.
 */
package app.analytics.account

import kotlinx.coroutines.SupervisorJob
import analytics6.AnalyticsLoginListener
import android.util.Log
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken
import com.syvetro.fx.api.login.errors.AuthenticationException
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.logstash.account.models.AccountEvent
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import account2.AccountEventSender

/**
 * Service for sending account events to Logstash. A callback missing the account info or its
 * event details sends nothing.
 */
abstract class AnalyticsLogstashAccountEventService(
    private val logstashService: AccountEventSender,
    private val logger: Logger,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers(),
) : AnalyticsLoginListener, CoroutineScope {
    /**
     * Has no parent job, so the scope is not tied to any outer lifecycle, and as a supervisor one
     * failed send does not cancel the other sends.
     */
    private val scope = SupervisorJob(null)

    /**
     * The getter runs on every access, so each launch combines the job with whatever
     * dispatchers.background() returns at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + dispatchers.background()

    override fun onAccountInfoLoaded(analyticsAccountInfo: AnalyticsAccountInfo?) {
        // The elvis return exits before building, so a null account info sends no login event.
        sendAccountEvent(buildLogin(analyticsAccountInfo ?: return))
    }

    override fun onTokenRefreshed(
        analyticsAccountInfo: AnalyticsAccountInfo?,
        analyticsRefreshToken: AnalyticsRefreshToken?,
    ) {
        // The account info is checked first, then the refresh token, so buildRefreshToken runs
        // only when both are non-null.
        sendAccountEvent(buildRefreshToken(analyticsAccountInfo ?: return, analyticsRefreshToken ?: return))
    }

    override fun onProfileEdited(analyticsAccountInfo: AnalyticsAccountInfo, analyticsEditProfile: AnalyticsEditProfile?) {
        // Here the account info is non-null by type, so only missing edit details can skip the
        // send.
        sendAccountEvent(buildEditProfile(analyticsAccountInfo, analyticsEditProfile ?: return))
    }

    override fun onEmailListUpdated(analyticsAccountInfo: AnalyticsAccountInfo?, analyticsEmailList: AnalyticsEmailList?) {
        sendAccountEvent(buildEditMailingList(analyticsAccountInfo ?: return, analyticsEmailList ?: return))
    }

    override fun onAccountInfoUpdated(analyticsAccountInfo: AnalyticsAccountInfo?) {
        // An account info update is reported as an email confirmation event.
        sendAccountEvent(buildEmailConfirmation(analyticsAccountInfo ?: return))
    }

    override fun onLogout(analyticsAccountInfo: AnalyticsAccountInfo?, analyticsLogout: AnalyticsLogout?) {
        sendAccountEvent(buildLogout(analyticsAccountInfo ?: return, analyticsLogout ?: return))
    }

    override fun onError(exception: AuthenticationException.AnalyticsAccountException?) {
        // Uses the Android log rather than the injected logger, and a null exception yields a null
        // message and throwable.
        Log.e(TAG, exception?.message, exception)
    }

    /**
     * Each build method receives only non-null arguments, because every callback filters out nulls
     * before calling it.
     */
    abstract fun buildLogin(
        analyticsAccountInfo: AnalyticsAccountInfo,
    ): AccountEvent.Login

    abstract fun buildRefreshToken(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsRefreshToken: AnalyticsRefreshToken,
    ): AccountEvent.RefreshToken

    abstract fun buildEditProfile(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsEditProfile: AnalyticsEditProfile,
    ): AccountEvent.EditProfile

    abstract fun buildEditMailingList(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsEmailList: AnalyticsEmailList,
    ): AccountEvent.EditMailingList

    abstract fun buildEmailConfirmation(
        analyticsAccountInfo: AnalyticsAccountInfo,
    ): AccountEvent.EmailConfirmation

    abstract fun buildLogout(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsLogout: AnalyticsLogout,
    ): AccountEvent.Logout

    /**
     * Returns immediately, since the send happens in a launched coroutine, so callbacks never wait
     * on the network call.
     */
    private fun sendAccountEvent(
        event: AccountEvent,
    ) {
        launch {
            // Gives up on sending the event after ten seconds
            withTimeout(10000L) {
                // The sender is called like a function and returns a result: success needs no
                // action, and a failure is logged under TAG.
                logstashService(event)
                    .onSuccess { }
                    .onFailure { error ->
                        logger.error(TAG, error)
                    }
            }
        }
    }

    companion object {
        /**
         * The tag joins a "Service" label with this class's simple name.
         */
        private val TAG = DefaultLogServiceTag.joinTags("Service", AnalyticsLogstashAccountEventService::class.java.simpleName)
    }
}
