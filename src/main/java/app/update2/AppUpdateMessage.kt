/*
 * Holds everything an update prompt shows: text, an optional image, an icon, one required and one
 * optional button, and the display mode. It defaults to dismissible with the mandatory-update icon
 * and carries the mandatory-update configuration alongside.
 */
package app.update2

import androidx.annotation.DrawableRes
import resources.DrawableIds
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate
import updates.DisplayMode

data class AppUpdateMessage(
    val isDismissible: Boolean = true,
    @DrawableRes val iconDrawableRes: Int = DrawableIds.vector_drawable_mandatory_update_icon,
    val title: String,
    val message: String,
    val imageUrl: String? = null,
    val imageContentDescription: String? = null,
    val primaryButton: AppButton,
    val secondaryButton: AppButton? = null,
    val displayMode: DisplayMode,
    val screenType: UpdateScreenType,
    val appMandatoryUpdate: AppMandatoryUpdate
)
