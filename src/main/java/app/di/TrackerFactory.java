package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.DeviceConfigurationService;
import app.ui2.DeviceTypeProvider;

/**
 * Supplies a DeviceConfigurationService from AppModule.provideDeviceConfiguration, using a
 * DeviceTypeProvider. Each get() resolves the DeviceTypeProvider again.
 */
public final class TrackerFactory implements Factory<DeviceConfigurationService> {
    private final AppModule androidModule;
    private final Provider<DeviceTypeProvider> trackerProvider;

    public TrackerFactory(AppModule androidModule,
            Provider<DeviceTypeProvider> trackerProvider) {
        this.androidModule = androidModule;
        this.trackerProvider = trackerProvider;
    }

    public static DeviceConfigurationService provideTracker(AppModule instance,
            DeviceTypeProvider tracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceConfiguration(tracker));
    }

    @Override
    public DeviceConfigurationService get() {
        return provideTracker(this.androidModule, this.trackerProvider.get());
    }
}
