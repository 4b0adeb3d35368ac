/*
 * Turns a DatabaseEvent into a database.qos.dailyReport LogstashEvent carrying the database size,
 * logs it on the interval service and then sends with forceSend set, returning that send's
 * Try<Boolean>.
 */
package logstash.database

import adobe.result.Try
import com.syvetro.fx.logstash.database.models.DatabaseEvent
import com.syvetro.fx.logstash.models.LogstashEvent
import logstash.dispatch.LogstashDispatcher
import logstash.service.LogstashIntervalService

class DatabaseEventLogger(private val logstashIntervalService: LogstashIntervalService) : LogstashDispatcher
{
	private fun buildEvent(event: DatabaseEvent): LogstashEvent
	{
		return LogstashEvent(
			eventType = "database.qos.dailyReport",
			more = mapOf("rc.database.size" to event.databaseSize)
		)
	}

	override suspend fun sendSingleEvent(event: DatabaseEvent): Try<Boolean>
	{
		val logEvent = buildEvent(event)
		logstashIntervalService.log(logEvent)
		// The result of this send, not of the log call, is what the caller receives.
		return logstashIntervalService.send(forceSend = true)
	}
}
