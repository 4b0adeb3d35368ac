/*
 * Adapts Logger onto a LevelRoutingLogger. Each call is forwarded with the same level, tag and
 * exception. Error-level messages that carry an exception are given an ERROR- prefix with the
 * exception's display error code.
 */
package logging2

import app.browser.emptyToNull
import app.errors.displayErrorCode
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import logging.LevelRoutingLogger

class BroadcastLogger(
    private val broadcastingLoggerService: LevelRoutingLogger
) : Logger {

    override fun log(logLevel: LogLevel, tag: String, message: String, exception: Throwable?) {

        // Only ERROR with an exception is rewritten, and other levels keep their message as is.
        // Where message.emptyToNull() yields null, the exception's message is used instead.
        val updatedMessage = if (exception != null && logLevel == LogLevel.ERROR) {
            "ERROR-${exception.displayErrorCode()} - ${message.emptyToNull() ?: exception.message}"
        } else {
            message
        }

        broadcastingLoggerService.log(
            logLevel,
            tag,
            updatedMessage,
            exception
        )
    }

    /**
     * Always logs at ERROR and takes no caller message. A null exception message appears as the
     * text "null" in the template.
     */
    override fun logError(tag: String, exception: Throwable) {
        broadcastingLoggerService.log(
            LogLevel.ERROR,
            tag,
            "ERROR-${exception.displayErrorCode()} - ${exception.message}",
            exception
        )
    }
}
