/*
 * Supplies a DeviceConfigurationService built by AppModule.provideDeviceConfiguration from a
 * DeviceTypeProvider. get() asks its provider for the DeviceTypeProvider on each call and
 * delegates to the static provideTracker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.DeviceConfigurationService;
import app.ui2.DeviceTypeProvider;

public final class TrackerFactory implements Factory<DeviceConfigurationService> {
    private final AppModule androidModule;
    private final Provider<DeviceTypeProvider> serviceProvider;

    public TrackerFactory(AppModule androidModule,
            Provider<DeviceTypeProvider> serviceProvider) {
        this.androidModule = androidModule;
        this.serviceProvider = serviceProvider;
    }

    public static DeviceConfigurationService provideTracker(AppModule instance,
            DeviceTypeProvider service) {
        // If provideDeviceConfiguration returns null, checkNotNullFromProvides throws
        // NullPointerException, so the result is always non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceConfiguration(service));
    }

    @Override
    public DeviceConfigurationService get() {
        return provideTracker(this.androidModule, this.serviceProvider.get());
    }
}
