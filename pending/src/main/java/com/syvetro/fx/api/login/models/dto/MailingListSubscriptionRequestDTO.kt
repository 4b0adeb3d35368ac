package com.syvetro.fx.api.login.models.dto

import q7.c_2

internal class MailingListSubscriptionRequestDTO(
    @field:c_2("table_id") val tableId: Int,
    @field:c_2("contact_data") val contactData: ContactData,
    @field:c_2("options") val options: Options,
    @field:c_2("validate_sending_id") val validateSendingId: Int
) {
    /**
     * The list id fills both options and validateSendingId, and tableId is always 1. For example,
     * list 42 gives options [42] and validate_sending_id 42.
     */
    constructor(email: String, mailingListId: Int) : this(
        tableId = 1,
        contactData = ContactData(email),
        options = Options(listOf(mailingListId)),
        validateSendingId = mailingListId
    )
}
