/*
 * Serializable pair of optional primary and secondary action items, each null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class CallToActionDto(
    val primary: ActionItemDto? = null,
    val secondary: ActionItemDto? = null,
)
