package app.di;

import dispatchers.DispatcherWrapper;

/**
 * Supplies a DispatcherWrapper from CoroutineModule.provideDispatcherWrapper. It needs no input
 * beyond the module.
 */
public final class SettingsFactory3 implements Dc.a_2<DispatcherWrapper> {
    private final CoroutineModule settingsModule;

    public SettingsFactory3(CoroutineModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    public static DispatcherWrapper provideSettings(CoroutineModule instance) {
        return hc.c_2.c(instance.provideDispatcherWrapper());
    }

    @Override
    public DispatcherWrapper get() {
        return provideSettings(this.settingsModule);
    }
}
