/*
 * Supplies an AnalyticsLoginListener from AccountModule.provideLogstashReporter, given an
 * AccountEventSender and a Logger. get() resolves both, sender first, and create null-checks what
 * the module returns.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import account2.AccountEventSender;
import analytics6.AnalyticsLoginListener;

public final class ReportingFactory implements Factory<AnalyticsLoginListener> {
    private final AccountModule module;

    /**
     * Named logstashServiceProvider, yet it yields an AccountEventSender.
     */
    private final Provider<AccountEventSender> logstashServiceProvider;

    private final Provider<Logger> loggerProvider;

    public ReportingFactory(AccountModule module,
                            Provider<AccountEventSender> logstashServiceProvider,
                            Provider<Logger> loggerProvider) {
        this.module = module;
        this.logstashServiceProvider = logstashServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static AnalyticsLoginListener create(AccountModule module,
                                                AccountEventSender logstashService, Logger logger) {
        return Preconditions.checkNotNullFromProvides(module.provideLogstashReporter(logstashService, logger));
    }

    @Override
    public AnalyticsLoginListener get() {
        // Each call resolves both providers and reaches the module again; nothing is kept between
        // calls.
        return create(module, logstashServiceProvider.get(), loggerProvider.get());
    }
}
