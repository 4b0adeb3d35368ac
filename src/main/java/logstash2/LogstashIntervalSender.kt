/*
 * Logs each player event into the interval service and forces a send right away. Subclasses can
 * force a send of whatever is already queued through flushPendingEvents.
 */
package logstash2

import adobe.result.Try
import com.syvetro.fx.logstash.player.models.PlayerEvent
import logstash.LogstashService
import logstash.service.LogstashIntervalService
import player.logstash.toLogstashEvent

open class LogstashIntervalSender(private val logstashIntervalService: LogstashIntervalService) :
    LogstashService {

    override suspend fun sendEvent(event: PlayerEvent): Try<Boolean> {
        logstashIntervalService.log(event.toLogstashEvent())
        // Returns the forced send's result, so a failure reaches the caller.
        return logstashIntervalService.send(forceSend = true)
    }

    internal open suspend fun flushPendingEvents(): Try<Boolean> {
        return logstashIntervalService.send(forceSend = true)
    }

}
