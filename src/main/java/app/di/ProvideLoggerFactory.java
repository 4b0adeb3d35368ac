package app.di;

import app.account.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AccountTracker;

/**
 * Exposes an AccountManager2 as an AccountTracker through bindAuthenticationService.
 * ProvideErrorFactory takes the same input but calls a different module method.
 */
public final class ProvideLoggerFactory implements Factory<AccountTracker> {
  private final AccountModule module;

  private final Provider<AccountManager2> loggerProvider;

  public ProvideLoggerFactory(AccountModule module, Provider<AccountManager2> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountTracker get() {
    return create(module, loggerProvider.get());
  }

  public static AccountTracker create(AccountModule module, AccountManager2 logger) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(logger));
  }
}
