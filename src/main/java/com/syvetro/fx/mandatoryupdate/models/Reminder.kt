/*
 * Serializable reminder text with frequencyInDays as an Int; positiveButtonText may be null but
 * must still appear in input.
 */
package com.syvetro.fx.mandatoryupdate.models

import kotlinx.serialization.Serializable

@Serializable
data class Reminder(
        val frequencyInDays: Int,
        val title: String,
        val message: String,
        val positiveButtonText: String?,
        val negativeButtonText: String
)
