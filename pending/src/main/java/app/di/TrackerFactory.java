package app.di;

import config.DeviceConfigurationService;
import app.ui2.DeviceTypeProvider;

/**
 * Supplies a DeviceConfigurationService from AppModule.provideDeviceConfiguration, using a
 * DeviceTypeProvider. Each get() resolves the DeviceTypeProvider again.
 */
public final class TrackerFactory implements Dc.a_2<DeviceConfigurationService> {
    private final AppModule androidModule;
    private final Dc.a_2<DeviceTypeProvider> trackerProvider;

    public TrackerFactory(AppModule androidModule,
            Dc.a_2<DeviceTypeProvider> trackerProvider) {
        this.androidModule = androidModule;
        this.trackerProvider = trackerProvider;
    }

    public static DeviceConfigurationService provideTracker(AppModule instance,
            DeviceTypeProvider tracker) {
        return hc.c_2.c(instance.provideDeviceConfiguration(tracker));
    }

    @Override
    public DeviceConfigurationService get() {
        return provideTracker(this.androidModule, this.trackerProvider.get());
    }
}
