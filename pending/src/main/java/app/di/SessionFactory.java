package app.di;

import inject.Provider;
import checks.ClassNames;
import app.analytics.KeyValueStore;

/**
 * Takes no dependencies. The KeyValueStore comes solely from AnalyticsModule.provideNoOpTracker.
 */
public final class SessionFactory implements Provider<KeyValueStore> {
    private final AnalyticsModule module;

    public SessionFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static KeyValueStore create(AnalyticsModule module) {
        return ClassNames.checkProvided(module.provideNoOpTracker());
    }

    @Override
    public KeyValueStore get() {
        return create(module);
    }
}
