/*
 * Serializable content for a mandatory-update onboarding prompt; the image may be null, while the
 * display mode and both buttons must be present.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.DisplayMode as AppDisplayMode

@Serializable
data class AppMandatoryUpdateOnboarding(
    val title: String,
    val image: AppImage?,
    val message: String,
    val displayMode: AppDisplayMode,
    val primaryButton: AppButton,
    val secondaryButton: AppButton
)
