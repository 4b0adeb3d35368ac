package app.di;

import inject.Provider;
import checks.ClassNames;
import schedule.ScheduleService;

/**
 * Takes no dependencies. The ScheduleService comes solely from
 * AnalyticsModule.provideGeoIpConfiguration.
 */
public final class ScheduleFactory implements Provider<ScheduleService> {
    private final AnalyticsModule module;

    public ScheduleFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static ScheduleService create(AnalyticsModule module) {
        return ClassNames.checkProvided(module.provideGeoIpConfiguration());
    }

    @Override
    public ScheduleService get() {
        return create(module);
    }
}
