/*
 * Holds the single status identifier sent to change a mailing-list subscription.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class ToggleMailingListSubscriptionDTO(
    @SerializedName("statusId") val statusId: Int
)
