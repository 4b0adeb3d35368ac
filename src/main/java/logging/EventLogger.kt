package logging

import com.syvetro.fx.core.services.logging.models.ActionEvent
import com.syvetro.fx.core.services.logging.models.NetworkEvent

/**
 * Every event is dropped unless an implementer overrides one of its names: callers use log and
 * logEvent, implementers override logNetworkEvent/logNetwork and logActionEvent/logAction.
 */
interface EventLogger {
    fun logNetworkEvent(event: NetworkEvent) = logNetwork(event)

    fun logActionEvent(event: ActionEvent) = logAction(event)

    fun logNetwork(event: NetworkEvent) {}

    fun logAction(event: ActionEvent) {}

    fun log(event: NetworkEvent) = logNetworkEvent(event)

    fun log(event: ActionEvent) = logActionEvent(event)

    fun logEvent(event: ActionEvent) = logActionEvent(event)
}
