/*
 * Supplies a KeyValueStore from AnalyticsModule.provideNoOpTracker, with no dependencies. Each
 * get() calls the module and throws a NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.KeyValueStore;

public final class SessionFactory implements Factory<KeyValueStore> {
    private final AnalyticsModule module;

    public SessionFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static KeyValueStore create(AnalyticsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNoOpTracker());
    }

    @Override
    public KeyValueStore get() {
        return create(module);
    }
}
