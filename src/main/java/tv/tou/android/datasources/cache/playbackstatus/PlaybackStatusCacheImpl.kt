/*
 * Keeps per-episode playback progress in a local database through generated queries, keyed by rcId
 * plus episode URL, and exposes it as a PlaybackStatusRepository. Reads turn database rows into
 * domain models. Every operation runs inside Try, so a failure comes back as a failed result, or
 * is only logged for the methods that return nothing. saveMediaPlaybackStatus first reads the
 * existing row so that VideoStreamCounterMapper can merge a still-unsynced counter change with the
 * new one before the upsert. Sync state is written on each save as isSyncedWithServer and
 * numberOfUnsyncedSaves, and separate per-episode calls change it afterwards.
 */
package tv.tou.android.datasources.cache.playbackstatus

import adobe.result.Try
import app.common2.toIsoInstantString
import app.playback2.PlaybackStatusQueries
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import playbackstatus2.PlaybackStatusRepository
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import kotlin.math.max

class PlaybackStatusCacheImpl(
    private val queries: PlaybackStatusQueries,
    private val loggerService: Logger,
    private val videoStreamCounterMapper: VideoStreamCounterMapper
) : PlaybackStatusRepository {

    /**
     * No matching row gives a successful null here. A query that returns more than one row throws
     * inside Try and comes back as a failure.
     */
    override suspend fun findMediaPlaybackStatusByEpisode(
        rcId: String,
        episodeUrl: String
    ): Try<MediaPlaybackStatus?> = Try {
        val result = queries.getPlaybackStatusByEpisodeUrl(rcId = rcId, episodeUrl = episodeUrl)
            .executeAsOneOrNull()

        result?.toDomainMediaPlaybackStatus(loggerService)
    }

    /**
     * executeAsOne throws when no row matches, so a missing episode becomes a failed Try plus a
     * warning log rather than a null.
     */
    override suspend fun getMediaPlaybackStatusByEpisode(
        rcId: String,
        episodeUrl: String
    ): Try<MediaPlaybackStatus> = Try {
        queries
            .getPlaybackStatusByEpisodeUrl(rcId = rcId, episodeUrl = episodeUrl)
            .executeAsOne()
            .toDomainMediaPlaybackStatus(loggerService)
    }.onFailure {
        loggerService.log(
            LogLevel.WARN,
            TAG,
            "Media playback status not found for episode `$episodeUrl`"
        )
    }

    /**
     * Rows are matched on the programKey column, which saveMediaPlaybackStatus fills from showUrl.
     * A show with no cached rows gives an empty list.
     */
    override suspend fun getMediaPlaybackStatuses(rcId: String, showUrl: String) = Try {
        queries.getPlaybackStatusByProgramKey(rcId = rcId, programKey = showUrl)
            .executeAsList()
            .map {
                it.toDomainMediaPlaybackStatus(loggerService)
            }
    }.onFailure {
        loggerService.logThrowable(TAG, it)
    }

    override suspend fun getSyncedPlaybackStatuses(rcId: String, showUrl: String) = Try {
        queries.getSyncedPlaybackStatuses(rcId = rcId, programKey = showUrl)
            .executeAsList()
            .map {
                it.toDomainMediaPlaybackStatus(loggerService)
            }
    }.onFailure { loggerService.logThrowable(TAG, it) }

    /**
     * Rows are turned into update records through toPlaybackStatusUpdate instead of
     * MediaPlaybackStatus.
     */
    override suspend fun getUnsyncedPlaybackStatusUpdates(rcId: String) = Try {
        queries.getUnsyncedPlaybackStatus(rcId = rcId)
            .executeAsList()
            .map {
                it.toPlaybackStatusUpdate(loggerService)
            }
    }.onFailure { loggerService.logThrowable(TAG, it) }

    /**
     * This method is not an override of the repository interface. A failed delete is logged and
     * swallowed, so the caller cannot tell whether it happened.
     */
    suspend fun clearMediaPlaybackStatuses(rcId: String) {
        Try {
            queries.deleteAll(rcId = rcId)
        }.onFailure { loggerService.logThrowable(TAG, it) }
    }

    override suspend fun saveMediaPlaybackStatus(
        rcId: String,
        mediaPlaybackStatus: MediaPlaybackStatus,
        episodeUrl: String,
        showUrl: String,
        streamCounterType: VideoStreamCounterType,
        numberOfUnsyncedSaves: Long,
        isSyncedWithServer: Boolean
    ) = Try {
        // The existing row must be read before the upsert, because the mapper needs its stored
        // counter type and sync flag. Reading it afterwards would return the values being written.
        val playbackStatus = queries.getPlaybackStatusByEpisodeUrl(
            rcId = rcId,
            episodeUrl = episodeUrl
        ).executeAsOneOrNull()

        // For example, a stored unsynced INCREMENT_UPDATE followed by an incoming NO_UPDATE is
        // saved as INCREMENT_UPDATE, so the pending increment is kept.
        val updatedStreamCounterType = videoStreamCounterMapper.getUpdatedStreamCounterType(
            playbackStatus = playbackStatus,
            streamCounterType = streamCounterType
        )

        // The counter type is stored by enum name, which the mapper later parses with valueOf.
        // createdAt is stored as an ISO instant string. A minimalPercentage of 1 is stored as 3,
        // while 10 stays 10.
        queries.insertOrUpdatePlaybackStatus(
            rcId = rcId,
            episodeUrl = episodeUrl,
            programKey = showUrl,
            seekInPercent = mediaPlaybackStatus.seekInPercent.toLong(),
            seekInSeconds = mediaPlaybackStatus.seekInSeconds.toLong(),
            completionTimeInSeconds = mediaPlaybackStatus.completionTimeInSeconds.toLong(),
            streamCounterType = updatedStreamCounterType.name,
            createdAt = mediaPlaybackStatus.createdAt.toIsoInstantString(),
            isSyncedWithServer = isSyncedWithServer,
            numberOfUnsyncedSaves = numberOfUnsyncedSaves,
            // The stored minimal percentage is never below 3
            minimalPercentage = max(3, mediaPlaybackStatus.minimalPercentage).toLong()
        )
    }.onFailure { loggerService.logThrowable(TAG, it) }

    /**
     * This method and the two below it return Unit, so a database failure is only logged and never
     * reaches the caller.
     */
    override suspend fun setPlaybackStatusToSynced(rcId: String, episodeUrl: String) {
        Try {
            queries.setPlaybackStatusToSynced(rcId = rcId, episodeUrl = episodeUrl)
        }.onFailure { loggerService.logThrowable(TAG, it) }
    }

    override suspend fun setNumberOfUnsyncedSavesToZero(rcId: String, episodeUrl: String) {
        Try {
            queries.setNumberOfUnsyncedSavesToZero(rcId = rcId, episodeUrl = episodeUrl)
        }.onFailure { loggerService.logThrowable(TAG, it) }
    }

    override suspend fun deletePlaybackStatus(rcId: String, episodeUrl: String) {
        Try {
            queries.deletePlaybackStatus(rcId = rcId, episodeUrl = episodeUrl)
        }.onFailure { loggerService.logThrowable(TAG, it) }
    }

    companion object {
        /**
         * The simple class name tags every log entry written by this cache.
         */
        private val TAG: String = PlaybackStatusCacheImpl::class.java.simpleName
    }
}
