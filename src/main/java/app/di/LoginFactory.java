package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics10.OttEventTracker;
import app.analytics14.AnalyticsEventProcessor;
import events.bus.EventHandler;

/**
 * Builds EventHandler through AnalyticsModule.provideAnalyticsProcessor from an
 * AnalyticsEventProcessor and an OttEventTracker.
 */
public final class LoginFactory implements Factory<EventHandler> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsEventProcessor> dataProvider;

    private final Provider<OttEventTracker> authProvider;

    public LoginFactory(AnalyticsModule module,
                        Provider<AnalyticsEventProcessor> dataProvider,
                        Provider<OttEventTracker> authProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.authProvider = authProvider;
    }

    public static EventHandler create(AnalyticsModule module,
                                      AnalyticsEventProcessor dataProvider, OttEventTracker authProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsProcessor(dataProvider, authProvider));
    }

    @Override
    public EventHandler get() {
        // The processor is resolved before the tracker, and both lookups happen on every call.
        return create(module, dataProvider.get(), authProvider.get());
    }
}
