/*
 * Declares the playback-status table queries, each scoped by rcId; as a Transacter, it lets
 * callers group several of these calls into one transaction.
 */
package app.playback2

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PlaybackStatusQueries : Transacter {
    /**
     * Each getter returns a SQLDelight Query, which runs only when it is executed or observed.
     */
    fun getPlaybackStatusByEpisodeUrl(rcId: String, episodeUrl: String): Query<PlaybackStatus>

    fun getPlaybackStatusByProgramKey(rcId: String, programKey: String): Query<PlaybackStatus>

    fun getSyncedPlaybackStatuses(rcId: String, programKey: String): Query<PlaybackStatus>

    fun getUnsyncedPlaybackStatus(rcId: String): Query<PlaybackStatus>

    fun deletePlaybackStatus(rcId: String, episodeUrl: String)

    fun deleteAll(rcId: String)

    /**
     * Marking a row synced and zeroing its unsynced-save count are separate calls, so both apply
     * together only inside one transaction.
     */
    fun setPlaybackStatusToSynced(rcId: String, episodeUrl: String)

    fun setNumberOfUnsyncedSavesToZero(rcId: String, episodeUrl: String)

    fun insertOrUpdatePlaybackStatus(
        rcId: String,
        episodeUrl: String,
        programKey: String,
        seekInPercent: Long,
        seekInSeconds: Long,
        completionTimeInSeconds: Long,
        streamCounterType: String,
        createdAt: String,
        isSyncedWithServer: Boolean,
        numberOfUnsyncedSaves: Long,
        minimalPercentage: Long,
    )
}
