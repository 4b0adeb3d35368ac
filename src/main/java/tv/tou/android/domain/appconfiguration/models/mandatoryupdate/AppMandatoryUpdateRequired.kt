/*
 * Serializable model for a mandatory update prompt: title, message, display mode and primary
 * button are required, while image and secondary button may be null.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.DisplayMode as AppDisplayMode

@Serializable
data class AppMandatoryUpdateRequired(
        val title: String,
        val image: AppImage?,
        val message: String,
        val displayMode: AppDisplayMode,
        val primaryButton: AppButton,
        val secondaryButton: AppButton?
)
