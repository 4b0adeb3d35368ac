/*
 * Describes one mailing list subscription: its id, its type, and whether subscribed.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsEmailList(
    val mailingListId: String?,
    val mailingListType: AnalyticsMailingListType?,
    val isSubscribe: Boolean?
)
