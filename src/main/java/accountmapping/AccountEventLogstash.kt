/*
 * Each asLogstashEvent extension hands its own pairs to the private toLogstashEvent, which puts
 * them after the four outcome fields of the event's account. Token values first pass through
 * fingerprint, so the logged field holds a SHA-256 hex digest in place of the token itself.
 */
package accountmapping

import com.syvetro.fx.logstash.account.models.AccountEvent
import com.syvetro.fx.logstash.account.models.LogstashAccount
import com.syvetro.fx.logstash.models.LogstashEvent
import java.security.MessageDigest

/**
 * Maps each account event to the logstash event sent for it: the event's own type, the outcome
 * of the account call (rc.response.*, rc.exception.*) and the fields of the event under rc.
 */
fun AccountEvent.CreateAccount.asLogstashEvent() = toLogstashEvent(
    "rc.subscribeToMailingListToutv" to subscribeToMailingListToutv,
    "rc.subscribeToMailingListPartner" to subscribeToMailingListPartner,
)

fun AccountEvent.EmailConfirmation.asLogstashEvent() = toLogstashEvent()

fun AccountEvent.Login.asLogstashEvent() = toLogstashEvent()

fun AccountEvent.Logout.asLogstashEvent() = toLogstashEvent("rc.reason" to reason)

/**
 * Both tokens are replaced by their digests, while their expiration dates are sent as they are.
 */
fun AccountEvent.RefreshToken.asLogstashEvent() = toLogstashEvent(
    "rc.oldToken" to fingerprint(oldToken),
    "rc.oldTokenExpirationDate" to oldTokenExpirationDate,
    "rc.newToken" to fingerprint(newToken),
    "rc.newTokenExpirationDate" to newTokenExpirationDate,
)

fun AccountEvent.ChangePasswordAfterReset.asLogstashEvent() = toLogstashEvent(
    "rc.emailToken" to fingerprint(emailToken),
    "rc.emailTokenExpirationDate" to emailTokenExpirationDate,
)

fun AccountEvent.DeleteAccount.asLogstashEvent() = toLogstashEvent()

fun AccountEvent.EditProfile.asLogstashEvent() = toLogstashEvent("rc.editType" to editType)

fun AccountEvent.EditMailingList.asLogstashEvent() = toLogstashEvent(
    "rc.mailingListId" to mailingListId,
    "rc.mailingListType" to mailingListType,
    "rc.isSubscribe" to isSubscribe,
)

fun AccountEvent.ResetPasswordEmailSent.asLogstashEvent() = toLogstashEvent("rc.email" to email)

/**
 * The account's fields come first in Map.plus, so an event pair with the same key would win; none
 * of the rc.* keys passed above collide with the four outcome keys.
 */
private fun AccountEvent.toLogstashEvent(vararg fields: Pair<String, Any>): LogstashEvent =
    LogstashEvent(eventType, account.toFields() + fields)

/**
 * An empty token is returned unchanged. Any other token is hashed over its UTF-8 bytes and each
 * byte is written as two lowercase hex digits (a negative byte such as -1 gives "ff"), so the
 * 32-byte digest always yields 64 characters.
 */
private fun fingerprint(token: String): String = if (token.isEmpty()) token else
    MessageDigest.getInstance("SHA-256").digest(token.toByteArray())
        .joinToString("") { "%02x".format(it) }

/**
 * These four outcome keys appear in every event this file builds, whatever the event's type.
 */
private fun LogstashAccount.toFields(): Map<String, Any> = mapOf(
    "rc.response.httpCode" to response.httpCode,
    "rc.response.isSuccess" to response.isSuccess,
    "rc.exception.errorCode" to exception.errorCode,
    "rc.exception.message" to exception.message,
)
