package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import account2.AccountEventSender;
import analytics6.AnalyticsLoginListener;

/**
 * Builds AnalyticsLoginListener through AccountModule.provideLogstashReporter from an
 * AccountEventSender and a Logger.
 */
public final class ReportingFactory implements Factory<AnalyticsLoginListener> {
    private final AccountModule module;

    private final Provider<AccountEventSender> dataProvider;

    private final Provider<Logger> contextProvider;

    public ReportingFactory(AccountModule module,
                            Provider<AccountEventSender> dataProvider,
                            Provider<Logger> contextProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsLoginListener create(AccountModule module,
                                                AccountEventSender dataProvider, Logger contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideLogstashReporter(dataProvider, contextProvider));
    }

    @Override
    public AnalyticsLoginListener get() {
        // The sender is resolved before the Logger, following argument order. Both lookups repeat
        // on every call.
        return create(module, dataProvider.get(), contextProvider.get());
    }
}
