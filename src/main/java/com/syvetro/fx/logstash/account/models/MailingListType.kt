/*
 * Lists the mailing-list kinds that an EditMailingList event can name.
 */
package com.syvetro.fx.logstash.account.models

enum class MailingListType {
    NONE,
    TOUTV,
    PARTNER
}
