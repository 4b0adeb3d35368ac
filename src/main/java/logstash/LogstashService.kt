package logstash

import adobe.result.Try
import com.syvetro.fx.logstash.player.models.PlayerEvent

/**
 * Sends player events to Logstash; the result tells whether they were flushed.
 */
interface LogstashService {

    suspend fun sendEvent(event: PlayerEvent): Try<Boolean>
}
