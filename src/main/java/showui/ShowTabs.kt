package showui

import app.content.model.Tier
import ott.show.state.TrailerInfo

/** One of the show page's contents (seasons, extras...), shown as a tab. */
data class ContentTab(val id: String, val title: String)

/** Where playback resumes: the episode's url and its subtitle. */
data class EpisodeReference(val url: String, val subtitle: String?)

/** The episode selected on the show page, with what its header and play button show. */
data class SelectedEpisode(
    val url: String,
    val tier: Tier,
    val subtitle: String?,
    val mediaId: String?,
    val duration: Long?,
    val rating: String?,
    val seasonNumber: Int?,
    val resumePoint: EpisodeReference?,
    val isPlayable: Boolean,
    val userTier: Tier,
    val isNew: Boolean,
    val isLive: Boolean,
    val description: String? = null,
    val airDate: String? = null,
    val metadata: String? = null,
    val trailer: TrailerInfo? = null,
    val isPosterVisible: Boolean = false,
    val isBackgroundVisible: Boolean = false,
)
