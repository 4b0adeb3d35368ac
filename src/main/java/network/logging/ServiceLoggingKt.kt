/*
 * Converts a Retrofit response to a NetworkEvent and hands it to this logger's log.
 */
package network.logging

import logging.EventLogger
import app.analytics9.ScreenName
import retrofit2.Response

fun EventLogger.logResponseEvent(
    serviceName: String,
    loggingModelName: ScreenName,
    response: Response<*>
) {
    log(response.toNetworkEvent(serviceName, loggingModelName))
}
