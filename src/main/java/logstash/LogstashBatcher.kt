package logstash

import adobe.result.Try
import com.syvetro.fx.logstash.debug.models.DebugEvent

/**
 * Sends a debug event to logstash at once, as the other single-event senders do (queue, then flush).
 */
interface LogstashBatcher {

    suspend fun send(event: DebugEvent): Try<Boolean>
}
