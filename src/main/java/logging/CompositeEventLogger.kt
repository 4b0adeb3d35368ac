package logging

import com.syvetro.fx.core.services.logging.models.ActionEvent
import com.syvetro.fx.core.services.logging.models.NetworkEvent

/**
 * EventLogger implementation which routes
 * logging command to all the registered loggers.
 */
class CompositeEventLogger(private val eventLoggers: List<EventLogger>) : EventLogger {
    /**
     * Events go to every logger in list order. An exception from one logger stops delivery to the
     * rest.
     */
    override fun logNetworkEvent(event: NetworkEvent) {
        eventLoggers.forEach { it.logNetworkEvent(event) }
    }

    override fun logActionEvent(event: ActionEvent) {
        eventLoggers.forEach { it.logActionEvent(event) }
    }
}
