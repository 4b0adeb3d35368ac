package logstash.batch

import adobe.result.Try
import app.logging.debug.toLogstashEvent
import com.syvetro.fx.logstash.debug.models.DebugEvent
import logstash.LogstashBatcher
import logstash.service.LogstashIntervalService

/**
 * Debug events go out at once: queued on the interval service, then flushed; the flush result is
 * returned.
 */
class LogstashBatchService(private val logstashIntervalService: LogstashIntervalService) : LogstashBatcher {

    override suspend fun send(event: DebugEvent): Try<Boolean> {
        logstashIntervalService.log(event.toLogstashEvent())
        return logstashIntervalService.send(forceSend = true)
    }
}
