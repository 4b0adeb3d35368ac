/*
 * Provides a DispatcherWrapper straight from CoroutineModule.provideDispatcherWrapper. That method
 * takes no arguments, so the factory depends on the module alone.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatchers.DispatcherWrapper;

public final class SettingsFactory3 implements Factory<DispatcherWrapper> {
    private final CoroutineModule settingsModule;

    public SettingsFactory3(CoroutineModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    public static DispatcherWrapper provideSettings(CoroutineModule instance) {
        // A null wrapper from the module causes checkNotNullFromProvides to throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDispatcherWrapper());
    }

    @Override
    public DispatcherWrapper get() {
        return provideSettings(this.settingsModule);
    }
}
