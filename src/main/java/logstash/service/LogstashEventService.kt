package logstash.service

import adobe.result.Try
import com.syvetro.fx.logstash.models.LogstashEvent

/**
 * Stores logstash events and sends them to the logstash server.
 */
interface LogstashEventService {

    /** Queues the event in storage. */
    fun storeEvent(event: LogstashEvent)

    /** Sends the stored events. */
    suspend fun sendQueuedEvents(): Try<Boolean>

    /** Sends one event at once, without storing it. */
    suspend fun sendSingleEvent(event: LogstashEvent): Try<Boolean>
}
