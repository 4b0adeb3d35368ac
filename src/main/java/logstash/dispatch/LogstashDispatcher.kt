package logstash.dispatch

import adobe.result.Try
import com.syvetro.fx.logstash.database.models.DatabaseEvent

/**
 * Sends one database event to logstash at once, without waiting for the upload interval.
 */
interface LogstashDispatcher {

    suspend fun sendSingleEvent(event: DatabaseEvent): Try<Boolean>
}
