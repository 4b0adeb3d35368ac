package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Defaults to false, so an omitted value reads as no active subscription.
 */
data class SubscriptionStatusDTO(
    @c_2("hasActiveSubscription") val hasActiveSubscription: Boolean = false
)
