/*
 * Holds the mandatory-update settings decoded from remote app configuration JSON by
 * kotlinx.serialization; every property defaults to null, so a missing key leaves it null.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "osUpdateRequired" fills ottUpdateRequired, and dates and the store URL stay as
 * unparsed strings.
 */
@Serializable
data class MandatoryUpdateDto(
    val id: String? = null,
    val onboarding: OnboardingDto? = null,
    val reminder: ReminderDto? = null,
    val updateRequired: UpdateRequiredDto? = null,
    @SerialName(value = "osUpdateRequired")
    val ottUpdateRequired: OttUpdateRequiredDto? = null,
    val targetOsVersion: Int? = null,
    val minimumTargetVersion: Int? = null,
    val minimumTargetVersionName: String? = null,
    val targetVersion: Int? = null,
    val targetVersionName: String? = null,
    val startDate: String? = null,
    val targetDate: String? = null,
    val storeUrl: String? = null,

    )
