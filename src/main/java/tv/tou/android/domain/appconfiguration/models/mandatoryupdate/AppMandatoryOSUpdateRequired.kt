/*
 * Serializable prompt content for a required OS update, in which only the image and secondary
 * button may be absent.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.DisplayMode

@Serializable
data class AppMandatoryOSUpdateRequired(
    val title: String,
    val image: AppImage?,
    val message: String,
    val displayMode: DisplayMode,
    val primaryButton: AppButton,
    val secondaryButton: AppButton?,
)
