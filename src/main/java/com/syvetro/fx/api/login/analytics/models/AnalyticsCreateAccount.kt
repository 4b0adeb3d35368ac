/*
 * Carries two nullable flags, one for each mailing list subscription choice.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsCreateAccount(
    val subscribeToMailingListToutv: Boolean?,
    val subscribeToMailingListPartner: Boolean?
)
