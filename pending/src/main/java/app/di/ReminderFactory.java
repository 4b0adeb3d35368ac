package app.di;

import app.analytics.PlatformInfo;
import app.ui2.DeviceTypeProvider;

/**
 * Resolves the DeviceTypeProvider on each get and lets the module produce a PlatformInfo from it.
 */
public final class ReminderFactory implements Dc.a_2 {
    private final ApplicationModule module;

    private final Dc.a_2<DeviceTypeProvider> sourceProvider;

    public ReminderFactory(ApplicationModule module, Dc.a_2<DeviceTypeProvider> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PlatformInfo get() {
        return provideReminder(module, sourceProvider.get());
    }

    public static PlatformInfo provideReminder(ApplicationModule module, DeviceTypeProvider deviceTypeProvider) {
        return hc.c_2.c(module.provideDeviceConfiguration(deviceTypeProvider));
    }
}
