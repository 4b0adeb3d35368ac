/*
 * Holds a serializable reminder configuration whose JSON keys are the property names themselves;
 * every field defaults to null, so absent keys still decode.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable

@Serializable
data class ReminderDto(
    val frequencyInDays: Int? = null,
    val title: String? = null,
    val image: ImageSettingDto? = null,
    val message: String? = null,
    val displayMode: String? = null,
    val primaryButton: ButtonDto? = null,
    val secondaryButton: ButtonDto? = null
)
