/*
 * Models account activity as a closed set of events for logging. Each subclass passes a fixed
 * dotted event tag to the base constructor and carries the account's response and error snapshot,
 * plus fields for that event. Each subclass overrides account in its own constructor, so that
 * data-class equality, copy and toString include it. Because the class is sealed, a when over
 * AccountEvent can cover every subclass without an else branch.
 */
package com.syvetro.fx.logstash.account.models

/**
 * Callers never pass eventType directly; they pick the tag by picking the subclass.
 */
sealed class AccountEvent(
        val eventType: String,
        open val account: LogstashAccount
) {

    /**
     * The two subscription flags are independent, so one account can opt into both lists, either
     * list or neither.
     */
    data class CreateAccount(
            override val account: LogstashAccount,
            val subscribeToMailingListToutv: Boolean,
            val subscribeToMailingListPartner: Boolean
    ): AccountEvent("account.createAccount", account)

    data class EmailConfirmation(
            override val account: LogstashAccount
    ): AccountEvent("account.confirmEmail", account)

    data class Login(
            override val account: LogstashAccount
    ): AccountEvent("account.login", account)

    data class Logout(
            override val account: LogstashAccount,
            val reason: LogoutReasonType
    ): AccountEvent("account.logout", account)

    /**
     * The token values and their expiry dates are plain strings that this class never parses, so
     * their format depends on the caller.
     */
    data class RefreshToken(
            override val account: LogstashAccount,
            val oldToken: String,
            val oldTokenExpirationDate: String,
            val newToken: String,
            val newTokenExpirationDate: String
    ): AccountEvent("account.refreshToken", account)

    data class ChangePasswordAfterReset(
            override val account: LogstashAccount,
            val emailToken: String,
            val emailTokenExpirationDate: String
    ): AccountEvent("account.changePasswordAfterReset", account)

    data class DeleteAccount(
            override val account: LogstashAccount
    ): AccountEvent("account.deleteAccount", account)

    data class EditProfile(
            override val account: LogstashAccount,
            val editType: EditType
    ): AccountEvent("account.editProfile", account)

    /**
     * Its tag, account.mailingList, does not follow the class name; isSubscribe set to false
     * records an unsubscribe from mailingListId.
     */
    data class EditMailingList(
            override val account: LogstashAccount,
            val mailingListId: String,
            val mailingListType: MailingListType,
            val isSubscribe: Boolean
    ): AccountEvent("account.mailingList", account)

    data class ResetPasswordEmailSent(
            override val account: LogstashAccount,
            val email: String
    ): AccountEvent("account.resetPasswordEmailSent", account)
}
