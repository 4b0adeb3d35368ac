package logstash.sessions

import adobe.result.Try
import app.cytavo.InterruptedMediaLogstashEvent
import app.interrupted.Database
import com.syvetro.fx.logstash.player.models.AdsContext
import com.syvetro.fx.logstash.player.models.LogstashMediaInfo
import com.syvetro.fx.logstash.player.models.MediaType
import com.syvetro.fx.logstash.player.models.PlayerEvent
import com.syvetro.fx.logstash.player.models.PlayerState

/**
 * One row per media being played: written when the media is requested, updated by the prepared
 * and ad break events, deleted when the media stops. What is left belongs to sessions that never
 * stopped, and reads back as MediaStoppedFallback events.
 */
class UnfinishedMediaSessionRepositoryImpl(
    private val database: Database
) : UnfinishedMediaSessionRepository<PlayerEvent> {

    override fun add(event: PlayerEvent) {
        val media = event.media
        when (event) {
            // A media requested again (picked again, or picked after the player moved on to it) ends its
            // former session: the new session's row takes the place of the former's, in one transaction.
            is PlayerEvent.MediaRequested -> database.queries.transaction {
                database.queries.deleteById(media.id)
                database.queries.insertFullEvent(
                    id = media.id,
                    eventType = event.eventType,
                    description = media.description,
                    type = media.type.name,
                    isDrm = media.isDrm.toInt(),
                    isLive = media.isLive.toInt(),
                    isVideo = media.isVideo.toInt(),
                    isAdPlaying = 0,
                    appCode = media.appCode,
                    adsContext = media.adsContext.name,
                    sessionId = media.sessionId,
                    manifestVersion = media.manifestVersion
                )
            }
            is PlayerEvent.MediaPrepared -> database.queries.updateManifestVersion(media.manifestVersion, media.id)
            is PlayerEvent.AdBreakStarted -> database.queries.updateAdPlaying(1, media.id)
            is PlayerEvent.AdBreakCompleted -> database.queries.updateAdPlaying(0, media.id)
            is PlayerEvent.MediaStopped,
            is PlayerEvent.MediaStoppedFallback -> database.queries.deleteById(media.id)
            else -> Unit
        }
    }

    override fun getAll(): Try<List<PlayerEvent>> = Try {
        database.queries.selectAll().executeAsList().map { it.toStoppedFallback() }
    }

    override fun clear() {
        database.queries.clear()
    }

    /**
     * No error was recorded for a session that was cut off, so it counts as a success; its last
     * player state is not known.
     */
    private fun InterruptedMediaLogstashEvent.toStoppedFallback() = PlayerEvent.MediaStoppedFallback(
        media = LogstashMediaInfo(
            id = id,
            description = description,
            type = MediaType.valueOf(type),
            isDrm = isDrm == 1,
            isLive = isLive == 1,
            isVideo = isVideo == 1,
            appCode = appCode,
            adsContext = AdsContext.valueOf(adsContext),
            sessionId = sessionId,
            manifestVersion = manifestVersion
        ),
        isPlayingAd = isAdPlaying == 1,
        playerState = PlayerState.NOT_ACTIVE,
        isSuccess = true
    )

    private fun Boolean.toInt() = if (this) 1 else 0
}
