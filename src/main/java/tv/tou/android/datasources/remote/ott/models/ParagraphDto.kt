/*
 * Serializable paragraph: optional text with an optional list of links, both null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ParagraphDto(
	val text: String? = null,
	val links: List<LinkDto>? = null,
)
