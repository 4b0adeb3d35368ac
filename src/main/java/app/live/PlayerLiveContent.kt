/*
 * Flat playback model produced by LiveLineupItem.toPlayerLiveContent, where a missing info title
 * or image URL arrives as an empty string.
 */
package app.live

import app.content.model.EventType
import app.content.model.Tier

data class PlayerLiveContent(
    val key: String,
    val idMedia: String,
    val feedType: EventType? = null,
    val tier : Tier,
    val title: String,
    val infoTitle: String,
    val url: String,
    val streamTitle: String,
    val isCompleted: Boolean,
    val imageUrl: String
) {

}
