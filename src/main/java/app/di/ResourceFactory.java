/*
 * Combines an AnalyticsLogger and a LoginEventLoggerService into one EventLogger via
 * LoggingModule.provideCompositeLogger. The static create does the module call and rejects a null
 * result with a NullPointerException.
 */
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

    /**
     * Yields the AnalyticsLogger passed first to the module.
     */
    private final Provider<AnalyticsLogger> firebaseAnalyticsEventLoggerServiceProvider;

    /**
     * Yields the LoginEventLoggerService passed second; the two providers have distinct types, so
     * mixing them up fails to compile.
     */
    private final Provider<LoginEventLoggerService> logstashLoggerProvider;

    public ResourceFactory(LoggingModule module, Provider<AnalyticsLogger> firebaseAnalyticsEventLoggerServiceProvider,
                           Provider<LoginEventLoggerService> logstashLoggerProvider) {
        this.module = module;
        this.firebaseAnalyticsEventLoggerServiceProvider = firebaseAnalyticsEventLoggerServiceProvider;
        this.logstashLoggerProvider = logstashLoggerProvider;
    }

    /**
     * Can be called directly with loggers that are already built, skipping both providers.
     */
    public static EventLogger create(LoggingModule module, AnalyticsLogger firebaseAnalyticsEventLoggerService,
                                     LoginEventLoggerService logstashLogger) {
        return Preconditions.checkNotNullFromProvides(module.provideCompositeLogger(firebaseAnalyticsEventLoggerService, logstashLogger));
    }

    @Override
    public EventLogger get() {
        // The AnalyticsLogger is resolved before the LoginEventLoggerService, each on every call.
        return create(module, firebaseAnalyticsEventLoggerServiceProvider.get(), logstashLoggerProvider.get());
    }
}
