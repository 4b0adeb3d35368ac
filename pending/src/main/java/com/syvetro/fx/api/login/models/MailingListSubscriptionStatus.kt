package com.syvetro.fx.api.login.models

import q7.c_2

/**
 * status equals the number in each constant's annotation. The numbering skips 2.
 */
enum class MailingListSubscriptionStatus(val status: Int) {
    @c_2("0")
    SUBSCRIBED(0),

    @c_2("1")
    UNSUBSCRIBED(1),

    @c_2("3")
    PENDING(3)
}
