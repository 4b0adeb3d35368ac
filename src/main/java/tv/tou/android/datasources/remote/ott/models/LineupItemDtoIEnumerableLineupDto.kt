/*
 * Holds one serializable lineup: its title, key, url, sponsors, string-keyed images, item list,
 * background, call-to-action and card image type.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding leaves any missing key null instead of failing.
 */
@Serializable
data class LineupItemDtoIEnumerableLineupDto(
  val title: String? = null,
  val key: String? = null,
  val url: String? = null,
  val sponsors: SponsorsDto? = null,
  val images: Map<String, ImageDto>? = null,
  val items: List<LineupItemDto>? = null,
  val background: BackgroundDto? = null,
  val callToActions: CallToActionDto? = null,
  val cardImageType: String? = null,
)
