package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import logging.LevelRoutingLogger;

/**
 * Builds LevelRoutingLogger through LoggingModule.provideLogcatLogger from the Logger resolved on
 * each get().
 */
public final class LoggerFactory implements Factory<LevelRoutingLogger> {
    private final LoggingModule module;

    private final Provider<Logger> dataProvider;

    public LoggerFactory(LoggingModule module, Provider<Logger> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static LevelRoutingLogger create(LoggingModule module, Logger dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideLogcatLogger(dataProvider));
    }

    @Override
    public LevelRoutingLogger get() {
        return create(module, dataProvider.get());
    }
}
