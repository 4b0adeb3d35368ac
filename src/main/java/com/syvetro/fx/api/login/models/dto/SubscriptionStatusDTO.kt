/*
 * Reads one flag, and because its only parameter has a default, a missing key gives false.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusDTO(
    @SerializedName("hasActiveSubscription") val hasActiveSubscription: Boolean = false
)
