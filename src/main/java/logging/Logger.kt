/*
 * Each helper that takes a tag and a Throwable ends in logException, which calls the abstract log
 * at ERROR level with the exception's toString as the message.
 */
package logging

import com.syvetro.fx.core.models.LogLevel

interface Logger {
    fun log(logLevel: LogLevel, tag: String, message: String, exception: Throwable? = null)

    fun logException(tag: String, exception: Throwable) =
        log(LogLevel.ERROR, tag, exception.toString(), exception)

    fun logError(tag: String, exception: Throwable) = logException(tag, exception)

    fun error(tag: String, error: Throwable) = logError(tag, error)

    fun logThrowable(tag: String, exception: Throwable) = logError(tag, exception)

    fun log(tag: String, exception: Throwable) = logError(tag, exception)
}
