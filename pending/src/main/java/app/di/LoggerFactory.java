package app.di;

import inject.Provider;
import logging.Logger;
import checks.ClassNames;
import logging.LevelRoutingLogger;

/**
 * Builds LevelRoutingLogger through LoggingModule.provideLogcatLogger from the Logger resolved on
 * each get().
 */
public final class LoggerFactory implements Provider<LevelRoutingLogger> {
    private final LoggingModule module;

    private final Provider<Logger> dataProvider;

    public LoggerFactory(LoggingModule module, Provider<Logger> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static LevelRoutingLogger create(LoggingModule module, Logger dataProvider) {
        return ClassNames.checkProvided(module.provideLogcatLogger(dataProvider));
    }

    @Override
    public LevelRoutingLogger get() {
        return create(module, dataProvider.get());
    }
}
