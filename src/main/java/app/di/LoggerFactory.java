/*
 * Supplies a LevelRoutingLogger from LoggingModule.provideLogcatLogger, built from a Logger
 * resolved at each get(). A null result from the module is refused.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import logging.LevelRoutingLogger;

public final class LoggerFactory implements Factory<LevelRoutingLogger> {
    private final LoggingModule module;

    /**
     * Yields the Logger that the module builds from; create receives it as logcatLoggerService.
     */
    private final Provider<Logger> logcatLoggerServiceProvider;

    public LoggerFactory(LoggingModule module, Provider<Logger> logcatLoggerServiceProvider) {
        this.module = module;
        this.logcatLoggerServiceProvider = logcatLoggerServiceProvider;
    }

    public static LevelRoutingLogger create(LoggingModule module, Logger logcatLoggerService) {
        return Preconditions.checkNotNullFromProvides(module.provideLogcatLogger(logcatLoggerService));
    }

    @Override
    public LevelRoutingLogger get() {
        return create(module, logcatLoggerServiceProvider.get());
    }
}
