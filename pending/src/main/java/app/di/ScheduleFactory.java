package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import schedule.ScheduleService;

/**
 * Takes no dependencies. The ScheduleService comes solely from
 * AnalyticsModule.provideGeoIpConfiguration.
 */
public final class ScheduleFactory implements Factory<ScheduleService> {
    private final AnalyticsModule module;

    public ScheduleFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static ScheduleService create(AnalyticsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGeoIpConfiguration());
    }

    @Override
    public ScheduleService get() {
        return create(module);
    }
}
