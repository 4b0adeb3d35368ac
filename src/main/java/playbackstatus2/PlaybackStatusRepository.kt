/*
 * Declares storage for per-episode playback statuses keyed by an rcId and an episode URL and
 * grouped by show URL, with tracking of whether saved statuses have reached the server. Lookups
 * and the save return a Try, so failures come back as values; the last three mutators return Unit
 * and report no outcome.
 */
package playbackstatus2

import app.playback3.PlaybackStatusUpdate
import adobe.result.Try
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

interface PlaybackStatusRepository {
    /**
     * The nullable result keeps a missing status apart from a failure, unlike
     * getMediaPlaybackStatusByEpisode below.
     */
    suspend fun findMediaPlaybackStatusByEpisode(
        rcId: String,
        episodeUrl: String
    ): Try<MediaPlaybackStatus?>;

    suspend fun getMediaPlaybackStatusByEpisode(
        rcId: String,
        episodeUrl: String
    ): Try<MediaPlaybackStatus>;

    /**
     * isSyncedWithServer defaults to false, so a save counts as unsynced unless the caller passes
     * true.
     */
    suspend fun saveMediaPlaybackStatus(
        rcId: String,
        mediaPlaybackStatus: MediaPlaybackStatus,
        episodeUrl: String,
        showUrl: String,
        streamCounterType: VideoStreamCounterType,
        numberOfUnsyncedSaves: Long,
        isSyncedWithServer: Boolean = false
    ): Try<Unit>

    suspend fun getMediaPlaybackStatuses(
        rcId: String,
        showUrl: String
    ): Try<List<MediaPlaybackStatus>>

    suspend fun getUnsyncedPlaybackStatusUpdates(rcId: String): Try<List<PlaybackStatusUpdate>>

    suspend fun getSyncedPlaybackStatuses(
        rcId: String,
        showUrl: String
    ): Try<List<MediaPlaybackStatus>>

    suspend fun setNumberOfUnsyncedSavesToZero(rcId: String, episodeUrl: String)
    suspend fun setPlaybackStatusToSynced(rcId: String, episodeUrl: String)
    suspend fun deletePlaybackStatus(rcId: String, episodeUrl: String)
}
