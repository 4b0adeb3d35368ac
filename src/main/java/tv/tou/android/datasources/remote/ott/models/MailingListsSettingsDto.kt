/*
 * Shape of one mailing-list setting, decoded with kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent fields decode without error.
 */
@Serializable
data class MailingListsSettingsDto(
    val id: String? = null,
    val behaviour: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isSelected: Boolean? = null,
)
