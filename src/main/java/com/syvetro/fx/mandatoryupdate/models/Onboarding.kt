/*
 * Serializable dialog text; imageUrl defaults to null, while positiveButtonText is nullable but
 * has no default, so input must include it.
 */
package com.syvetro.fx.mandatoryupdate.models

import kotlinx.serialization.Serializable

@Serializable
data class Onboarding(
    val imageUrl: String? = null,
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String
)
