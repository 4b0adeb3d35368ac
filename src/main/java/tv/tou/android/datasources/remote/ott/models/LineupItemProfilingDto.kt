/*
 * Holds one lineup item's optional text, image, badge and duration fields for
 * kotlinx.serialization.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field absent from the input decodes as null instead of
 * failing.
 */
@Serializable
data class LineupItemProfilingDto(
    val title: String? = null,
    val key: String? = null,
    val infoTitle: String? = null,
    val tier: String? = null,
    val image: ImageDto? = null,
    val url: String? = null,
    val badge: BadgeDto? = null,
    val badgeMessage: String? = null,
    val description: String? = null,
    val duration: Long? = null,
)
