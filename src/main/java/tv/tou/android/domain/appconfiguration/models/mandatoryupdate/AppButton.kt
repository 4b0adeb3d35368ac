/*
 * Serializable button model in which every field has a default.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.UpdateAction

/**
 * Missing keys decode to an untitled dismiss button with no URL.
 */
@Serializable
data class AppButton(
    val title: String = "",
    val action: UpdateAction = UpdateAction.DISMISS,
    val url: String? = null
)
