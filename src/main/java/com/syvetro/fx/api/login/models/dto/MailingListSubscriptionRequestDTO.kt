/*
 * Builds the JSON body of a subscription request, and the secondary constructor derives every
 * field from one email and one list id.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal class MailingListSubscriptionRequestDTO(
    @field:SerializedName("table_id") val tableId: Int,
    @field:SerializedName("contact_data") val contactData: ContactData,
    @field:SerializedName("options") val options: Options,
    @field:SerializedName("validate_sending_id") val validateSendingId: Int
) {
    /**
     * For example, list id 42 gives table_id 1, options built from [42] and validate_sending_id
     * 42.
     */
    constructor(email: String, mailingListId: Int) : this(
        tableId = 1,
        contactData = ContactData(email),
        options = Options(listOf(mailingListId)),
        validateSendingId = mailingListId
    )
}
