/*
 * Supplies an EventHandler from AnalyticsModule.provideAnalyticsProcessor, combining an
 * AnalyticsEventProcessor and an OttEventTracker. get() resolves both, in that order, and create
 * passes them to the module and null-checks the handler it returns.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics10.OttEventTracker;
import app.analytics14.AnalyticsEventProcessor;
import events.bus.EventHandler;

public final class LoginFactory implements Factory<EventHandler> {
    private final AnalyticsModule module;

    /**
     * Yields the AnalyticsEventProcessor, passed as the first processor argument.
     */
    private final Provider<AnalyticsEventProcessor> toutTvEventProcessorProvider;

    /**
     * Yields the OttEventTracker, passed second; the two providers have different types, so
     * swapping them would not compile.
     */
    private final Provider<OttEventTracker> dalEventProcessorProvider;

    public LoginFactory(AnalyticsModule module,
                        Provider<AnalyticsEventProcessor> toutTvEventProcessorProvider,
                        Provider<OttEventTracker> dalEventProcessorProvider) {
        this.module = module;
        this.toutTvEventProcessorProvider = toutTvEventProcessorProvider;
        this.dalEventProcessorProvider = dalEventProcessorProvider;
    }

    public static EventHandler create(AnalyticsModule module,
                                      AnalyticsEventProcessor toutTvEventProcessor, OttEventTracker dalEventProcessor) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsProcessor(toutTvEventProcessor, dalEventProcessor));
    }

    @Override
    public EventHandler get() {
        return create(module, toutTvEventProcessorProvider.get(), dalEventProcessorProvider.get());
    }
}
