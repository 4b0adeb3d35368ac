/*
 * Supplies LogstashIntervalService from LogstashModule.provideLogstashSender, which combines a
 * LogstashEventService with AppSettings. The event service it consumes is the type produced by the
 * logstash service factory in this package. A null from the module throws a NullPointerException.
 */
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
    private final Provider<LogstashEventService> logstashServiceProvider;

    /**
     * The constructor takes the event service before the settings, although the fields are
     * declared the other way round. get() and the static method keep the constructor's order,
     * which matches the module parameters.
     */
    public ProvideLogstashSenderFactory(LogstashModule logstashModule, Provider<LogstashEventService> logstashServiceProvider, Provider<AppSettings> settingsProvider) {
        this.module = logstashModule;
        this.logstashServiceProvider = logstashServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogstashIntervalService provideLogstashSender(LogstashModule logstashModule, LogstashEventService logstashService, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashSender(logstashService, appSettings));
    }

    @Override
    public LogstashIntervalService get() {
        return provideLogstashSender(this.module, this.logstashServiceProvider.get(), this.settingsProvider.get());
    }
}
