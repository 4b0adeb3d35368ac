/*
 * Builds PlatformInfo through AnalyticsModule3.provideDeviceConfiguration from a
 * DeviceTypeProvider that is resolved on each get() call. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.PlatformInfo;
import app.ui2.DeviceTypeProvider;

public final class ReminderFactory implements Factory<PlatformInfo> {
    private final AnalyticsModule3 module;

    /**
     * Supplies the DeviceTypeProvider, which is the only dependency.
     */
    private final Provider<DeviceTypeProvider> deviceConfigurationServiceProvider;

    public ReminderFactory(AnalyticsModule3 module, Provider<DeviceTypeProvider> deviceConfigurationServiceProvider) {
        this.module = module;
        this.deviceConfigurationServiceProvider = deviceConfigurationServiceProvider;
    }

    @Override
    public PlatformInfo get() {
        return provideReminder(module, deviceConfigurationServiceProvider.get());
    }

    public static PlatformInfo provideReminder(AnalyticsModule3 module, DeviceTypeProvider deviceTypeProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceConfiguration(deviceTypeProvider));
    }
}
