package logging

import com.syvetro.fx.core.models.LogLevel

/**
 * [Logger] implementation which routes
 * logging command to all the registered loggers based on their [LogLevel].
 * @param loggers the registered loggers with their [LogLevel]
 */
class LevelRoutingLogger(loggers: HashMap<Logger, LogLevel>) : Logger {
    /**
     * Built once at construction, so later changes to the passed map are not seen.
     */
    private val loggersByLevel: Map<LogLevel, List<Logger>> = buildLevelMap(loggers)
    private fun filterLoggersByLevel(
        logLevel: LogLevel,
        loggers: HashMap<Logger, LogLevel>
    ): List<Logger> = loggers
        .filter { it.value <= logLevel }
        .keys
        .toList()

    /**
     * Every LogLevel gets an entry, which may hold an empty list.
     */
    private fun buildLevelMap(registeringLoggers: HashMap<Logger, LogLevel>): Map<LogLevel, List<Logger>> =
        LogLevel.values()
            .map { level ->
                level to filterLoggersByLevel(level, registeringLoggers)
            }.toMap()

    override fun logError(tag: String, exception: Throwable) {
        // Goes to loggers registered at ERROR or any earlier-declared level.
        loggersByLevel[LogLevel.ERROR]?.forEach { it.logError(tag, exception) }
    }

    override fun log(logLevel: LogLevel, tag: String, message: String, exception: Throwable?) {
        loggersByLevel[logLevel]?.forEach { it.log(logLevel, tag, message, exception) }
    }
}
