package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Holds the single email that MailingListSubscriptionRequestDTO places under contact_data.
 */
internal class ContactData(
    @field:c_2("email") val email: String
)
