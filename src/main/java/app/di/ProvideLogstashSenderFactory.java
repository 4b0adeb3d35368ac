package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logstash.service.LogstashIntervalService;
import logstash.service.LogstashEventService;
import settings2.AppSettings;

public final class ProvideLogstashSenderFactory implements Factory<LogstashIntervalService> {
    private final LogstashModule module;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<LogstashEventService> serviceProvider;

    /**
     * Takes the service before the settings, while the fields are declared the other way round;
     * get() follows this constructor order.
     */
    public ProvideLogstashSenderFactory(LogstashModule logstashModule, Provider<LogstashEventService> provider, Provider<AppSettings> provider2) {
        this.module = logstashModule;
        this.serviceProvider = provider;
        this.settingsProvider = provider2;
    }

    public static LogstashIntervalService provideLogstashSender(LogstashModule logstashModule, LogstashEventService logstashService, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashSender(logstashService, appSettings));
    }

    @Override
    public LogstashIntervalService get() {
        // Both are resolved on each call and the module builds the interval service again.
        return provideLogstashSender(this.module, this.serviceProvider.get(), this.settingsProvider.get());
    }
}
