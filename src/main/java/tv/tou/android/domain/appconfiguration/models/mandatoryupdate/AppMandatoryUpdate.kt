/*
 * Bundles the onboarding, reminder, update-required and OS-update-required contents with version
 * thresholds, a start and target date, and a store URL.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import device.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so decoding fails when any other field is missing; both Date fields use
 * DateSerializer because kotlinx.serialization has no built-in Date serializer.
 */
@Serializable
data class AppMandatoryUpdate(
    val id: String = "",

    val onboarding: AppMandatoryUpdateOnboarding,
    val reminder: AppMandatoryUpdateReminder,
    val updateRequired: AppMandatoryUpdateRequired,
    val osUpdateRequired: AppMandatoryOSUpdateRequired,

    val minimumTargetVersion: Int,
    val minimumTargetVersionName: String,

    val targetVersion: Int,
    val targetVersionName: String,
    val targetOsVersion: Int,

    @Serializable(with = DateSerializer::class)
    val startDate: Date,
    @Serializable(with = DateSerializer::class)
    val targetDate: Date,

    val storeUrl: String,
)
