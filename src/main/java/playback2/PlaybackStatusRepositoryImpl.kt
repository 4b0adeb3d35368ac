/*
 * Keeps playback progress per rcId and episode in a local store, counts saves that have not
 * reached the server yet, and uploads the queued updates once that count reaches a configured
 * threshold. Reading a show's statuses goes local first: the cached rows become a MediaSelection,
 * which is published to observers and returned. Before returning, the show is fetched from
 * ContentApi, newer remote entries are written into the store, and synced entries the server no
 * longer lists are removed. The merged result is republished if it differs from what was first
 * published. Observer registration, publishing and clearing are all handed to
 * playbackStatusEventRegistration.
 */
package playback2

import adobe.result.Try
import app.api2.ContentApi
import app.content.model.MediaSelection
import app.content.model.MediaPlaybackStatusProfiling as PlaybackProfiling
import app.content.model.toMediaPlaybackStatus
import app.instance.AppInstanceProvider
import app.playback.status.PlaybackStatusApi
import app.playback.status.PlaybackStatusCache
import app.retry.retry
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import logging.Logger
import dispatchers.CoroutineDispatchers
import playbackstatus2.PlaybackStatusRepository
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * playbackStatusCache is the persistent per-episode store, while playbackStatusEventRegistration
 * holds observers and also backs the cache property.
 */
class PlaybackStatusRepositoryImpl(
    private val playbackStatusCache: PlaybackStatusRepository,
    private val ottRemote: ContentApi,
    private val appInstanceIdRepository: AppInstanceProvider,
    private val loggerService: Logger,
    private val availableDispatchers: CoroutineDispatchers,
    private val queueSyncThreshold: PlaybackStatusQueueSyncThresholdProvider,
    private val playbackStatusEventRegistration: PlaybackStatusCache,
) : PlaybackStatusApi,
    PlaybackStatusCache {

    /**
     * Every report is stored before any network work, so progress is kept even when the later
     * upload fails.
     */
    override suspend fun reportPlaybackStatus(
        rcId: String,
        mediaPlaybackStatus: MediaPlaybackStatus,
        itemUrl: String,
        showUrl: String,
        streamCounterType: VideoStreamCounterType
    ) {
        // The stored count plus one for this save. A missing or unreadable row gives 0, so a new
        // episode starts at 1.
        val numberOfUnsyncedSaves = getNumberOfUnsyncedSaves(rcId, itemUrl) + 1L
        playbackStatusCache.saveMediaPlaybackStatus(
            rcId = rcId,
            mediaPlaybackStatus = mediaPlaybackStatus,
            episodeUrl = itemUrl,
            showUrl = showUrl,
            streamCounterType = streamCounterType,
            numberOfUnsyncedSaves = numberOfUnsyncedSaves
        )

        val syncThreshold = queueSyncThreshold.getPlaybackStatusQueueSyncThreshold()

        // With a threshold of 5, counts 1 to 4 return here. The fifth save gives 5, which is not
        // below 5, so an upload runs.
        if (numberOfUnsyncedSaves < syncThreshold) return

        // enough unsynced saves have queued up, push them to the server.
        resetStatus(rcId)
    }

    /**
     * Uploads every unsynced update for rcId one by one. The result is a Failure only if something
     * throws, such as reading the queue; a rejected upload is handled inside onFailure and does
     * not make the result a Failure.
     */
    override suspend fun resetStatus(rcId: String): Try<Unit> {
        return try {
            // getOrThrow turns a failed read into an exception, which the catch below returns as
            // Try.Failure.
            val unsyncedPlaybackStatuses = playbackStatusCache.getUnsyncedPlaybackStatusUpdates(rcId)
                .getOrThrow()

            unsyncedPlaybackStatuses.forEach { update ->
                retry(2) {
                    // The app instance id is read again on each attempt inside the retry block.
                    val appInstanceId = appInstanceIdRepository.getAppInstanceId().orEmpty()
                    ottRemote.updatePlaybackStatus(appInstanceId, update).onSuccess {
                        // Marking the row synced and resetting its counter means the next report
                        // for this episode counts from 1 again.
                        playbackStatusCache.setPlaybackStatusToSynced(rcId, update.episodeUrl)
                        playbackStatusCache.setNumberOfUnsyncedSavesToZero(rcId, update.episodeUrl)
                    }.onFailure { fail ->
                        // drop the cached status when the server rejects it with 400, 401 or 404.
                        if ((fail as? NetworkingException)?.errorCode in listOf(
                                400,
                                401,
                                404
                            )
                        ) {
                            // Other error codes leave the row unsynced, so a later upload sends it
                            // again.
                            playbackStatusCache.deletePlaybackStatus(rcId, update.episodeUrl)
                        }
                        // Every upload failure is logged, whether or not the row was deleted.
                        loggerService.error(TAG, fail)
                    }
                }
            }

            Try.Success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops; otherwise the Throwable
            // catch would turn it into a Failure.
            throw e
        } catch (e: Throwable) {
            Try.Failure(e)
        }
    }

    override fun clear() {
        playbackStatusEventRegistration.clear()
    }

    override fun observePlaybackStatus(
        uniqueId: String,
        onReceived: (MediaSelection) -> Unit,
    ) {
        playbackStatusEventRegistration.observePlaybackStatus(
            uniqueId = uniqueId,
            onReceived = onReceived
        )
    }

    override suspend fun sendPlaybackStatus(playbackStatus: MediaSelection) {
        playbackStatusEventRegistration.sendPlaybackStatus(playbackStatus)
    }

    /**
     * This returns the delegate, so cache.sendPlaybackStatus calls in this class go straight to
     * playbackStatusEventRegistration.
     */
    override val cache: PlaybackStatusCache
        get() = playbackStatusEventRegistration

    /**
     * The returned value is the local read from before the remote sync. Callers see merged data
     * only through the republish in postSyncRemotePlaybackStatus.
     */
    override suspend fun getMediaPlaybackStatuses(
        rcId: String,
        showUrl: String
    ): Try<MediaSelection> {
        val mediaPlaybackStatuses = getMediaPlaybackStatusesFromCache(
            rcId,
            showUrl
        )

        val playbackStatus = when (mediaPlaybackStatuses) {
            is Try.Failure -> {
                loggerService.error(TAG, mediaPlaybackStatuses.exception)
                // On a failed local read nothing is published and the remote sync is skipped.
                return mediaPlaybackStatuses
            }

            is Try.Success -> mediaPlaybackStatuses.value
        }

        cache.sendPlaybackStatus(
            playbackStatus
        )

        // This suspends until the remote fetch and merge finish, so the caller also waits for the
        // network.
        syncRemotePlaybackStatusToCache(rcId, showUrl, playbackStatus)

        return mediaPlaybackStatuses
    }

    /**
     * Any exception from the lookup, including a missing row, is treated as no pending saves.
     */
    private suspend fun getNumberOfUnsyncedSaves(
        rcId: String,
        episodeUrl: String,
    ): Long {
        return try {
            playbackStatusCache.getMediaPlaybackStatusByEpisode(rcId, episodeUrl).getOrThrow()
                .numberOfUnsyncedSaves
        } catch (exception: Exception) {
            0L
        }
    }

    private suspend fun syncRemotePlaybackStatusToCache(
        rcId: String,
        showUrl: String,
        remotePlaybackStatus: MediaSelection
    ) {
        // Runs on the default dispatcher. The Try from getShow is used only for its callbacks.
        withContext(availableDispatchers.default) {
            // Order matters. Remote rows are saved first, then cleanup reads the synced rows, and
            // the final comparison reads the store after both steps.
            return@withContext ottRemote.getShow(showUrl).onSuccess {
                saveMediaPlaybackStatusesToCache(rcId, showUrl, it)
                cleanupDeletedMediaPlaybackStatusesFromCache(rcId, showUrl, it)
                postSyncRemotePlaybackStatus(
                    rcId,
                    showUrl,
                    it,
                    remotePlaybackStatus
                )
            }.onFailure {
                loggerService.error(TAG, it)
            }
        }
    }

    private suspend fun saveMediaPlaybackStatusesToCache(
        rcId: String,
        showUrl: String,
        playbackStatus: MediaSelection
    ) {
        playbackStatus.mediaPlaybackStatuses
            .forEach { (episodeUrl, mediaPlayback) ->
                val localPlaybackStatus = playbackStatusCache
                    .findMediaPlaybackStatusByEpisode(rcId, episodeUrl)

                // A remote entry wins if there is no local row or the lookup fails. Otherwise it
                // must be strictly newer, so equal timestamps keep the local row.
                val isRemoteMediaStatusNewer = when (localPlaybackStatus) {
                    is Try.Success -> {
                        val local = localPlaybackStatus.value

                        when {
                            local == null -> true
                            else -> mediaPlayback.createdAt.isAfter(local.createdAt)
                        }
                    }

                    is Try.Failure -> {
                        loggerService.log(
                            LogLevel.WARN,
                            TAG,
                            "Finding media playback status by episode ${episodeUrl} failed",
                            localPlaybackStatus.exception
                        )
                        true
                    }
                }

                if (isRemoteMediaStatusNewer) {
                    // Remote data is stored as already synced with a zero counter, so it is never
                    // queued for upload.
                    playbackStatusCache.saveMediaPlaybackStatus(
                        rcId = rcId,
                        mediaPlaybackStatus = mediaPlayback.toMediaPlaybackStatus(episodeUrl),
                        episodeUrl = episodeUrl,
                        showUrl = showUrl,
                        streamCounterType = VideoStreamCounterType.NO_UPDATE,
                        numberOfUnsyncedSaves = 0L,
                        isSyncedWithServer = true
                    )
                }
            }
    }

    /**
     * Only rows marked synced are checked. Unsynced local progress survives even when the server
     * has no entry for that episode.
     */
    private suspend fun cleanupDeletedMediaPlaybackStatusesFromCache(
        rcId: String,
        showUrl: String,
        mediaPlaybackStatus: MediaSelection
    ) {
        val playbackStatuses = mediaPlaybackStatus.mediaPlaybackStatuses

        // If the synced rows cannot be read, nothing is deleted and no error is logged.
        when (val cachedMediaPlaybackStatuses = playbackStatusCache.getSyncedPlaybackStatuses(rcId, showUrl)) {
            is Try.Failure -> return
            is Try.Success ->
                cachedMediaPlaybackStatuses.value.forEach { cachedPlayback ->
                    val noRemotePlaybackForCachedOne = playbackStatuses.none { remotePlayback ->
                        cachedPlayback.episodeUrl == remotePlayback.key
                    }

                    if (noRemotePlaybackForCachedOne) {
                        playbackStatusCache.deletePlaybackStatus(
                            rcId,
                            cachedPlayback.episodeUrl
                        )
                    }
                }
        }
    }

    /**
     * selectedUrl defaults to null. getMediaPlaybackStatuses therefore builds a selection without
     * one, and only postSyncRemotePlaybackStatus passes the remote value.
     */
    private suspend fun getMediaPlaybackStatusesFromCache(
        rcId: String,
        showUrl: String,
        selectedUrl: String? = null,
    ): Try<MediaSelection> {
        val cachedMediaPlaybackStatuses = playbackStatusCache.getMediaPlaybackStatuses(
            rcId,
            showUrl
        )

        return cachedMediaPlaybackStatuses.map {
            // Keyed by episodeUrl, so a later row for the same episode replaces an earlier one.
            val newMap = mutableMapOf<String, PlaybackProfiling>()
            it.forEach {
                newMap[it.episodeUrl] =
                    PlaybackProfiling(
                        completed = it.seekInSeconds >= it.completionTimeInSeconds,
                        seekTimeInSeconds = it.seekInSeconds,
                        seekTimePercentage = it.seekInPercent,
                        minimalPercentage = it.minimalPercentage,
                        completionTimeInSeconds = it.completionTimeInSeconds,
                        createdAt = it.createdAt
                    )
            }
            MediaSelection(
                selectedUrl = selectedUrl,
                mediaPlaybackStatuses = newMap
            )
        }
    }

    /**
     * The local (cached) status can be newer than the remote one. After the remote statuses
     * were written to the cache, the cache is read again with the remote selection and the
     * result is published when it differs from the given local status.
     */
    private suspend fun postSyncRemotePlaybackStatus(
        rcId: String,
        showUrl: String,
        remotePlaybackStatus: MediaSelection,
        localPlaybackStatus: MediaSelection
    ) {
        // The re-read result carries the remote selectedUrl but takes its statuses from the merged
        // store.
        when (val localStatus =
            this.getMediaPlaybackStatusesFromCache(
                rcId,
                showUrl,
                remotePlaybackStatus.selectedUrl
            )) {
            is Try.Failure -> {
                // On failure the merged state is only logged and nothing is republished.
                loggerService.error(TAG, localStatus.exception)
            }

            is Try.Success -> {
                if (localPlaybackStatus != localStatus.value) {
                    cache.sendPlaybackStatus(
                        localStatus.value
                    )
                }
            }
        }
    }

    companion object {
        /**
         * This tag is used for every log call in this class.
         */
        private val TAG = PlaybackStatusRepositoryImpl::class.java.simpleName
    }
}
