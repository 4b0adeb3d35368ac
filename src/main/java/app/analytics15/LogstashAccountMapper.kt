/*
 * Converts the analytics models for account events (email confirmation, mailing-list edits,
 * profile edits, login, logout and token refresh) into logstash AccountEvent objects by overriding
 * the build methods of AnalyticsLogstashAccountEventService. All six builders share
 * toLogstashAccount for the response and exception part, and some add a field mapped by a small
 * enum converter or copied from the input. Missing input values are replaced with defaults (0,
 * false, empty string, NONE or RECONNECTION_PROCESS), so every field built here gets a non-null
 * value.
 */
package app.analytics15

import app.analytics.account.AnalyticsLogstashAccountEventService
import account2.AccountEventSender
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfileType
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsMailingListType
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.logstash.account.models.AccountEvent
import com.syvetro.fx.logstash.account.models.EditType
import com.syvetro.fx.logstash.account.models.LogoutReasonType
import com.syvetro.fx.logstash.account.models.LogstashAccount
import com.syvetro.fx.logstash.account.models.LogstashException
import com.syvetro.fx.logstash.account.models.LogstashResponse
import com.syvetro.fx.logstash.account.models.MailingListType
import logging.Logger

/**
 * Both dependencies go straight to the parent, and the class keeps no state of its own, so each
 * build call depends only on its arguments.
 */
class LogstashAccountMapper(
    logstashService: AccountEventSender,
    logger: Logger,
) : AnalyticsLogstashAccountEventService(
    logstashService,
    logger,
) {
    /**
     * With neither response nor exception present, this yields LogstashResponse(0, false) and
     * LogstashException("", ""). An event with no error still carries an exception object holding
     * empty strings, and displayErrorCode is turned into text with toString.
     */
    private fun toLogstashAccount(analyticsAccountInfo: AnalyticsAccountInfo): LogstashAccount {
        val logstashResponse = LogstashResponse(
            httpCode = analyticsAccountInfo.response?.httpCode ?: 0,
            isSuccess = analyticsAccountInfo.response?.isSuccess ?: false,
        )
        val logstashException = LogstashException(
            errorCode = analyticsAccountInfo.exception?.displayErrorCode?.toString().orEmpty(),
            message = analyticsAccountInfo.exception?.message.orEmpty(),
        )
        return LogstashAccount(logstashResponse, logstashException)
    }

    /**
     * Four profile fields map one-to-one, and a null or any other value becomes EditType.NONE.
     */
    private fun toEditType(editType: AnalyticsEditProfileType?): EditType {
        return when (editType) {
            AnalyticsEditProfileType.AVATAR -> EditType.AVATAR
            AnalyticsEditProfileType.EMAIL -> EditType.EMAIL
            AnalyticsEditProfileType.NAME -> EditType.NAME
            AnalyticsEditProfileType.PASSWORD -> EditType.PASSWORD
            else -> EditType.NONE
        }
    }

    /**
     * Both LOGGED_IN and LOGGED_OUT_BY_USER map to USER_INITIATED. A null logout, a null reason or
     * any unlisted state falls to RECONNECTION_PROCESS, the same result as a system logout.
     */
    private fun toLogoutReason(analyticsLogout: AnalyticsLogout?): LogoutReasonType {
        return when (analyticsLogout?.reason) {
            AuthenticationState.LOGGED_IN -> LogoutReasonType.USER_INITIATED
            AuthenticationState.LOGGED_OUT_BY_SYSTEM -> LogoutReasonType.RECONNECTION_PROCESS
            AuthenticationState.LOGGED_OUT_BY_USER -> LogoutReasonType.USER_INITIATED
            AuthenticationState.LOGGED_OUT_AT_LAUNCH -> LogoutReasonType.FORCE_LOGOUT_AT_LAUNCHED
            AuthenticationState.LOGGED_OUT_ACCOUNT_DELETED -> LogoutReasonType.DELETED_ACCOUNT
            AuthenticationState.LOGGED_OUT_RECONNECTION_PROCESS -> LogoutReasonType.RECONNECTION_PROCESS
            else -> LogoutReasonType.RECONNECTION_PROCESS
        }
    }

    /**
     * Only TOUTV and PARTNER have a match, and null or any other value becomes
     * MailingListType.NONE.
     */
    private fun toMailingListType(mailingListType: AnalyticsMailingListType?): MailingListType {
        return when (mailingListType) {
            AnalyticsMailingListType.TOUTV -> MailingListType.TOUTV
            AnalyticsMailingListType.PARTNER -> MailingListType.PARTNER
            else -> MailingListType.NONE
        }
    }

    override fun buildEmailConfirmation(analyticsAccountInfo: AnalyticsAccountInfo): AccountEvent.EmailConfirmation {
        return AccountEvent.EmailConfirmation(
            account = toLogstashAccount(analyticsAccountInfo),
        )
    }

    /**
     * A missing mailing-list id becomes "" and a missing isSubscribe is recorded as false.
     */
    override fun buildEditMailingList(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsEmailList: AnalyticsEmailList,
    ): AccountEvent.EditMailingList {
        return AccountEvent.EditMailingList(
            account = toLogstashAccount(analyticsAccountInfo),
            mailingListId = analyticsEmailList.mailingListId ?: "",
            mailingListType = toMailingListType(analyticsEmailList.mailingListType),
            isSubscribe = analyticsEmailList.isSubscribe ?: false,
        )
    }

    override fun buildEditProfile(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsEditProfile: AnalyticsEditProfile,
    ): AccountEvent.EditProfile {
        return AccountEvent.EditProfile(
            account = toLogstashAccount(analyticsAccountInfo),
            editType = toEditType(analyticsEditProfile.editType),
        )
    }

    override fun buildLogin(analyticsAccountInfo: AnalyticsAccountInfo): AccountEvent.Login {
        return AccountEvent.Login(
            account = toLogstashAccount(analyticsAccountInfo),
        )
    }

    /**
     * The reason comes from toLogoutReason, so a logout with no reason is sent as
     * RECONNECTION_PROCESS.
     */
    override fun buildLogout(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsLogout: AnalyticsLogout,
    ): AccountEvent.Logout {
        return AccountEvent.Logout(
            account = toLogstashAccount(analyticsAccountInfo),
            reason = toLogoutReason(analyticsLogout),
        )
    }

    /**
     * Each of the four token fields defaults to an empty string on its own, and the expiration
     * dates are passed through as strings without parsing.
     */
    override fun buildRefreshToken(
        analyticsAccountInfo: AnalyticsAccountInfo,
        analyticsRefreshToken: AnalyticsRefreshToken,
    ): AccountEvent.RefreshToken {
        return AccountEvent.RefreshToken(
            account = toLogstashAccount(analyticsAccountInfo),
            oldToken = analyticsRefreshToken.oldToken ?: "",
            oldTokenExpirationDate = analyticsRefreshToken.oldTokenExpirationDate ?: "",
            newToken = analyticsRefreshToken.newToken ?: "",
            newTokenExpirationDate = analyticsRefreshToken.newTokenExpirationDate ?: "",
        )
    }
}
