/*
 * Pairs a mailing list id with a subscription status; both are optional and null by default.
 */
package com.syvetro.fx.api.login.models

data class MailingList(
    private val id: String? = null,
    private val subscriptionStatus: MailingListSubscriptionStatus? = null
) {
    object Converter
}
