/*
 * Carries serialized notice settings: title, message, image, display mode and two optional
 * buttons.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so each JSON key may be absent when decoding.
 */
@Serializable
data class OttUpdateRequiredDto(
    val title: String? = null,
    val image: ImageSettingDto? = null,
    val message: String? = null,
    val displayMode: String? = null,
    val primaryButton: ButtonDto? = null,
    val secondaryButton: ButtonDto? = null
)
