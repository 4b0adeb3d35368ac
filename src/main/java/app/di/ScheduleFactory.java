/*
 * Supplies a GeoIpServiceConfiguration by calling the module once per get() and null-checking the
 * result, so every call reaches the module again.
 */
package app.di;

import geoip.GeoIpServiceConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes no dependencies. The GeoIpServiceConfiguration comes solely from
 * AnalyticsModule.provideGeoIpConfiguration.
 */
public final class ScheduleFactory implements Factory<GeoIpServiceConfiguration> {
    private final AnalyticsModule module;

    public ScheduleFactory(AnalyticsModule module) {
        this.module = module;
    }

    /**
     * A null configuration from the module raises a NullPointerException here.
     */
    public static GeoIpServiceConfiguration create(AnalyticsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGeoIpConfiguration());
    }

    @Override
    public GeoIpServiceConfiguration get() {
        return create(module);
    }
}
