/*
 * Carries a show lineup's fields and nested item list through kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class ShowLineupDto(
    val key: String? = null,
    val title: String? = null,
    val tier: String? = null,
    val seasonNumber: Int? = null,
    val items: List<ShowLineupItemDto>? = null,
    val selectedTrailerUrl: String? = null,
    val url: String? = null,
)
