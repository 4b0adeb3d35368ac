/*
 * kotlinx.serialization model of an update policy; startDate and targetDate are read and written
 * through DateSerializer.
 */
package com.syvetro.fx.mandatoryupdate.models

import java.util.Date
import kotlinx.serialization.Serializable
import device.DateSerializer

/**
 * Decoding fails if any field is missing, except mustUpdateOs, which falls back to false.
 */
@Serializable
data class MandatoryUpdate(
    val id: String,
    val onboarding: Onboarding,
    val reminder: Reminder,
    val updateRequired: UpdateRequired,
    val mustUpdateOs: Boolean = false,
    val osUpdateRequiredMessage: String,
    val minimumTargetVersion: Int,
    val minimumTargetVersionName: String,
    val targetVersion: Int,
    val targetVersionName: String,
    val targetOsVersion: Int,
    @Serializable(DateSerializer::class)
    val startDate: Date,
    @Serializable(DateSerializer::class)
    val targetDate: Date,
    val storeUrl: String
)
