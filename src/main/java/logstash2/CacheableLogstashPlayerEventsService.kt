/*
 * Sends player events through the interval service while recording each one in a repository.
 * sendEvent stores the event before delegating to the base sender. Stored events stay there, even
 * after a successful send, until sendCachedEvents logs them all into the interval service, forces
 * a flush, and clears the repository once that flush succeeds.
 */
package logstash2

import adobe.result.Try
import com.syvetro.fx.logstash.player.models.PlayerEvent
import logstash.sessions.UnfinishedMediaSessionRepository
import logstash.service.LogstashIntervalService
import player.logstash.toLogstashEvent

internal class CacheableLogstashPlayerEventsService(
    private val logstashIntervalService: LogstashIntervalService,
    private val unfinishedMediaSessionRepository: UnfinishedMediaSessionRepository<PlayerEvent>
) : LogstashIntervalSender(logstashIntervalService) {

    override suspend fun sendEvent(event: PlayerEvent): Try<Boolean> {
        // The event is stored before sending, so it stays cached even when the send fails.
        unfinishedMediaSessionRepository.add(event)

        return super.sendEvent(event)
    }

    /**
     * Resends the cached events and clears the cache once they were flushed.
     * Yields false when reading the cache or flushing fails.
     */
    internal suspend fun sendCachedEvents(): Try<Boolean> {
        return Try {
            when (val cachedEvents = unfinishedMediaSessionRepository.getAll()) {
                is Try.Success -> {
                    val playerEvents = cachedEvents.value
                    // An empty cache counts as success without forcing a send.
                    if (playerEvents.isEmpty()) {
                        true
                    } else {
                        playerEvents.forEach {
                            logstashIntervalService.log(it.toLogstashEvent())
                        }
                        when (flushPendingEvents()) {
                            is Try.Success -> {
                                // Clearing only after a successful flush keeps the events for a
                                // later retry when flushing fails.
                                unfinishedMediaSessionRepository.clear()
                                true
                            }
                            is Try.Failure -> false
                        }
                    }
                }
                is Try.Failure -> false
            }
        }
    }
}
