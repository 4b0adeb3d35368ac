/*
 * Groups a known user's identifiers with plan and feature details.
 */
package com.syvetro.fx.analytics.models

data class IdentifiedUser(
    val rcId: String,
    val profileId: String,
    val partner: String,
    val planInfo: String,
    val featuresInfo: String,
)
