/*
 * Serializable calendar filter entry; with no defaults, every key must be present to decode,
 * though date may be null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class CalendarFilterDto(
    val date: String?,
    val hasContent: Boolean,
    val isSelected: Boolean
)
