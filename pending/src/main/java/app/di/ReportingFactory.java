package app.di;

import inject.Provider;
import logging.Logger;
import account2.AccountEventSender;
import analytics6.AnalyticsLoginListener;
import checks.ClassNames;

/**
 * Builds AnalyticsLoginListener through AccountModule.provideLogstashReporter from an
 * AccountEventSender and a Logger.
 */
public final class ReportingFactory implements Provider<AnalyticsLoginListener> {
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
        return ClassNames.checkProvided(module.provideLogstashReporter(dataProvider, contextProvider));
    }

    @Override
    public AnalyticsLoginListener get() {
        // The sender is resolved before the Logger, following argument order. Both lookups repeat
        // on every call.
        return create(module, dataProvider.get(), contextProvider.get());
    }
}
