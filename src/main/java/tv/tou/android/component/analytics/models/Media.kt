package tv.tou.android.component.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds data, representing media structure and is used for analytics data collection
 *
 * @property comscoreMediaType  Type of the Media
 * @property mediaTitle         Title of the Media
 * @property season             Season of the Media
 * @property episode            Episode of the Media
 * @property isFullEpisode      flag if is full episode of the Media
 * @property length             Length of the Media
 * @property liveOnDemand       Flag if is Live or on Demand
 * @property programIdOnAir     ID of the Program on Air
 * @property sport              Sport of the Media
 * @property region             Region of the Media
 * @property streamType         Stream type of the Media
 */
@Serializable
data class Media(
    val comscoreMediaType: String? = null,
    @SerialName("media_title")
    val mediaTitle: String? = null,
    val season: String? = null,
    val episode: String? = null,
    @SerialName("is_full_episode")
    val isFullEpisode: String? = null,
    val length: String? = null,
    @SerialName("liveondemand")
    val liveOnDemand: String? = null,
    val programIdOnAir: String? = null,
    val sport: String? = null,
    val region: String? = null,
    @SerialName("stream_type")
    val streamType: String,
)
