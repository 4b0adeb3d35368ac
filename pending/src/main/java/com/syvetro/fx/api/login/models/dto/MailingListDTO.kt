package com.syvetro.fx.api.login.models.dto

import com.syvetro.fx.api.login.models.MailingListSubscriptionStatus
import q7.c_2

/**
 * Both fields are nullable with defaults, so an entry missing either key still builds.
 */
internal data class MailingListDTO(
    @field:c_2("id") val id: String? = null,
    @field:c_2("statusId") val statusId: MailingListSubscriptionStatus? = null
)
