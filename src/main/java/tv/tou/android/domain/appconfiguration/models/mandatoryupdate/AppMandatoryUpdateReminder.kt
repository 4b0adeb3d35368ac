/*
 * Serializable content for a mandatory-update reminder: the onboarding fields plus a
 * frequencyInDays count, with a nullable image and both buttons required.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.DisplayMode as AppDisplayMode

@Serializable
data class AppMandatoryUpdateReminder(
    val frequencyInDays: Int,
    val title: String,
    val image: AppImage?,
    val message: String,
    val displayMode: AppDisplayMode,
    val primaryButton: AppButton,
    val secondaryButton: AppButton
)
