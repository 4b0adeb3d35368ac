package logstash.service

import adobe.result.Try
import com.syvetro.fx.logstash.models.LogstashEvent

/**
 * Queues logstash events and sends them at most once per send interval, or at once when forced.
 */
interface LogstashIntervalService {

    /** Queues the event, then sends if the send interval has elapsed. */
    suspend fun log(event: LogstashEvent)

    /** The send interval, in seconds. */
    fun setSendInterval(value: Long)

    /** Sends the queued events when forced or once the send interval has elapsed. */
    suspend fun send(forceSend: Boolean = false): Try<Boolean>
}
