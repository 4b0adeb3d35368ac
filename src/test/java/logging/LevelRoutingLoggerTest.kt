/*
 * Checks that LevelRoutingLogger sends each call to every registered logger whose threshold is at
 * or below the call's level. It uses two recording loggers registered at DEBUG and WARN, and also
 * checks that the two error shortcuts log at ERROR to both.
 */
package logging

import com.syvetro.fx.core.models.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class LevelRoutingLoggerTest {
    private class Recording : Logger {
        val lines = mutableListOf<String>()
        override fun log(logLevel: LogLevel, tag: String, message: String, exception: Throwable?) {
            // Records one line per call; a call without an exception ends in "null".
            lines += "$logLevel $tag $message ${exception?.message}"
        }
    }

    private val verbose = Recording()
    private val warnings = Recording()
    /**
     * Each key is a logger and its value the lowest level that logger receives, so INFO reaches
     * the DEBUG logger only.
     */
    private val logger = LevelRoutingLogger(hashMapOf(verbose to LogLevel.DEBUG, warnings to LogLevel.WARN))

    @Test
    fun sendsEachLevelToTheLoggersRegisteredAtOrBelowIt() {
        logger.log(LogLevel.DEBUG, "Net", "request")
        logger.log(LogLevel.INFO, "Net", "response")
        logger.log(LogLevel.WARN, "Net", "slow")
        logger.log(logLevel = LogLevel.ERROR, tag = "Net", message = "failed", exception = IllegalStateException("boom"))

        assertEquals(listOf("DEBUG Net request null", "INFO Net response null", "WARN Net slow null",
            "ERROR Net failed boom"), verbose.lines)
        assertEquals(listOf("WARN Net slow null", "ERROR Net failed boom"), warnings.lines)
    }

    @Test
    fun errorsWithoutMessageReachEveryLoggerAsErrors() {
        logger.logError("Player", RuntimeException("lost"))
        logger.error("Player", RuntimeException("gone"))

        // The shortcuts' message comes out as the exception's toString,
        // "java.lang.RuntimeException: lost", followed by the exception's own message, so "lost"
        // appears twice.
        val expected = listOf("ERROR Player java.lang.RuntimeException: lost lost",
            "ERROR Player java.lang.RuntimeException: gone gone")
        assertEquals(expected, verbose.lines)
        assertEquals(expected, warnings.lines)
    }
}
