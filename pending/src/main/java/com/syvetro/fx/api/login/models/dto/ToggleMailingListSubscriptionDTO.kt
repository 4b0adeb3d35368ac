package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * statusId is a required, non-null Int with no default value.
 */
data class ToggleMailingListSubscriptionDTO(
    @c_2("statusId") val statusId: Int
)
