/*
 * Stores Logstash events and flushes the queued ones, throttled by a send interval. log stores the
 * event first and then calls send, which flushes only when forced or once the next allowed send
 * time is reached.
 */
package app.logstash3

import com.syvetro.fx.logstash.models.LogstashEvent
import logstash.service.LogstashIntervalService
import logstash.service.LogstashEventService
import adobe.result.Try

class LogstashSender(
    private val logstashService: LogstashEventService,
    private val currentTimeMillisProvider: () -> Long = { System.currentTimeMillis() }
) : LogstashIntervalService {

    private var lastSendTimeMillis = 0L
    // The default is 300 seconds, which is 300000 ms.
    private var sendIntervalMillis = 300.toLong() * 1000

    override suspend fun log(event: LogstashEvent) {
        logstashService.storeEvent(event)
        send()
    }

    // value is given in seconds
    override fun setSendInterval(value: Long) {
        sendIntervalMillis = value * 1000
    }

    // Sends only when forced or once the send interval has elapsed
    override suspend fun send(forceSend: Boolean): Try<Boolean> {
        val currentMillis = currentTimeMillisProvider()
        return if (forceSend || currentMillis >= lastSendTimeMillis) {
            // The next send time is set before sending, so even a failed send waits a full
            // interval. For example, a send at 1000 ms with the default interval holds off
            // unforced sends until 301000 ms. Because lastSendTimeMillis starts at 0, the first
            // call always sends.
            lastSendTimeMillis = currentMillis + sendIntervalMillis
            logstashService.sendQueuedEvents()
        } else {
            // A throttled call reports success without sending anything.
            Try.success(true)
        }
    }
}
