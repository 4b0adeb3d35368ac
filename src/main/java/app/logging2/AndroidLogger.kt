/*
 * Implements Logger by sending each log level to the matching android.util.Log call, passing the
 * tag, message and optional throwable through unchanged.
 */
package app.logging2

import logging.Logger
import android.util.Log
import com.syvetro.fx.core.models.LogLevel

class AndroidLogger : Logger {
    /**
     * Logs the exception at error level with a fixed message, so it prints with its stack trace.
     */
    override fun logException(tag: String, exception: Throwable) {
        log(LogLevel.ERROR, tag, "An exception has been thrown", exception)
    }

    override fun log(
        logLevel: LogLevel,
        tag: String,
        message: String,
        exception: Throwable?
    ) {
        // Each LogLevel case has its own branch. A null exception is passed straight to Log, which
        // then logs only the message.
        when (logLevel) {
            LogLevel.DEBUG -> {
                logDebug(tag, message, exception)
            }
            LogLevel.INFO -> {
                logInfo(tag, message, exception)
            }
            LogLevel.WARN -> {
                logWarn(tag, message, exception)
            }
            LogLevel.ERROR -> {
                logError(tag, message, exception)
            }
        }
    }

    private fun logDebug(tag: String, message: String, exception: Throwable?) {
        Log.d(tag, message, exception)
    }

    private fun logInfo(tag: String, message: String, exception: Throwable?) {
        Log.i(tag, message, exception)
    }

    private fun logWarn(tag: String, message: String, exception: Throwable?) {
        Log.w(tag, message, exception)
    }

    private fun logError(tag: String, message: String, exception: Throwable?) {
        Log.e(tag, message, exception)
    }

}
