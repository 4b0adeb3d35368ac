/*
 * Lists the two mailing list kinds that AnalyticsEmailList uses as its type.
 */
package com.syvetro.fx.api.login.analytics.models

enum class AnalyticsMailingListType {
    TOUTV,
    PARTNER
}
