/*
 * Serializable pair of an optional action and message text, both null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class PaidMessageDto(
	val action: ActionItemDto? = null,
	val message: String? = null,
)
