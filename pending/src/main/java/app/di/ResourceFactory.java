package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.EventLogger;
import app.logging.AnalyticsLogger;
import sinks.EventSink;

/**
 * Builds EventLogger through LoggingModule.provideCompositeLogger from an AnalyticsLogger and an
 * EventSink.
 */
public final class ResourceFactory implements Factory<EventLogger> {
    private final LoggingModule module;

    private final Provider<AnalyticsLogger> dataProvider;

    private final Provider<EventSink> contextProvider;

    public ResourceFactory(LoggingModule module, Provider<AnalyticsLogger> dataProvider,
                           Provider<EventSink> contextProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
    }

    public static EventLogger create(LoggingModule module, AnalyticsLogger dataProvider,
                                     EventSink contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideCompositeLogger(dataProvider, contextProvider));
    }

    @Override
    public EventLogger get() {
        // The AnalyticsLogger is resolved before the EventSink, each on every call.
        return create(module, dataProvider.get(), contextProvider.get());
    }
}
