package app.di;

import geoip.GeoIpConfigurationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes no dependencies. The GeoIpConfigurationProvider comes solely from
 * AnalyticsModule.provideGeoIpConfiguration.
 */
public final class ScheduleFactory implements Factory<GeoIpConfigurationProvider> {
    private final AnalyticsModule module;

    public ScheduleFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static GeoIpConfigurationProvider create(AnalyticsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGeoIpConfiguration());
    }

    @Override
    public GeoIpConfigurationProvider get() {
        return create(module);
    }
}
