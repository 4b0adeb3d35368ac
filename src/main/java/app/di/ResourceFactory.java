package app.di;

import api.services.LoginEventLoggerService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.EventLogger;
import app.logging.AnalyticsLogger;

/**
 * Builds EventLogger through LoggingModule.provideCompositeLogger from an AnalyticsLogger and an
 * LoginEventLoggerService.
 */
public final class ResourceFactory implements Factory<EventLogger> {
    private final LoggingModule module;

    private final Provider<AnalyticsLogger> dataProvider;

    private final Provider<LoginEventLoggerService> contextProvider;

    public ResourceFactory(LoggingModule module, Provider<AnalyticsLogger> dataProvider,
                           Provider<LoginEventLoggerService> contextProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
    }

    public static EventLogger create(LoggingModule module, AnalyticsLogger dataProvider,
                                     LoginEventLoggerService contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideCompositeLogger(dataProvider, contextProvider));
    }

    @Override
    public EventLogger get() {
        // The AnalyticsLogger is resolved before the LoginEventLoggerService, each on every call.
        return create(module, dataProvider.get(), contextProvider.get());
    }
}
