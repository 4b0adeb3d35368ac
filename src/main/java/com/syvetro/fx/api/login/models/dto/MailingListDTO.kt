/*
 * Reads a mailing list's id and its "statusId", which Gson converts to a
 * MailingListSubscriptionStatus, and both are null when absent.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName
import com.syvetro.fx.api.login.models.MailingListSubscriptionStatus
internal data class MailingListDTO(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("statusId") val statusId: MailingListSubscriptionStatus? = null
)
