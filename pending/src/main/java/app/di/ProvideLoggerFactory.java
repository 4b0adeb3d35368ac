package app.di;

import api.services.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AccountTracker;

/**
 * Exposes an AuthenticationService as an AccountTracker through bindAuthenticationService.
 * ProvideErrorFactory takes the same input but calls a different module method.
 */
public final class ProvideLoggerFactory implements Factory<AccountTracker> {
  private final AccountModule module;

  private final Provider<AuthenticationService> loggerProvider;

  public ProvideLoggerFactory(AccountModule module, Provider<AuthenticationService> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountTracker get() {
    return create(module, loggerProvider.get());
  }

  public static AccountTracker create(AccountModule module, AuthenticationService logger) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(logger));
  }
}
