/*
 * Forwards network events from the EventLogger interface to a LogstashIntervalService. logNetwork
 * returns at once, while a coroutine on Dispatchers.IO converts the event with toNetworkEvent and
 * then toLogstashEvent and passes it to log, so callers never wait on the conversion or the send.
 */
package api.services

import auth.AuthSession
import com.syvetro.fx.core.services.logging.models.NetworkEvent
import com.syvetro.fx.logstash.network.models.extensions.toLogstashEvent
import com.syvetro.fx.logstash.network.models.extensions.toNetworkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.EventLogger
import logstash.service.LogstashIntervalService

class LoginEventLoggerService(
    private val logstashService: LogstashIntervalService,
    private val userAccountService: AuthSession,
) : EventLogger {

    companion object {
        private val tag: String = "authentication"
    }

    override fun logNetwork(event: NetworkEvent) {
        GlobalScope.launch(Dispatchers.IO) {
            val networkEvent = event.toNetworkEvent()
            logstashService.log(networkEvent.toLogstashEvent())
        }
    }
}
