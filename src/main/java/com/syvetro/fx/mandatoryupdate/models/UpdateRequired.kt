/*
 * Serializable dialog text with a title, a message and a nullable positive button label only.
 */
package com.syvetro.fx.mandatoryupdate.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRequired(
    val title: String,
    val message: String,
    val positiveButtonText: String?
)
