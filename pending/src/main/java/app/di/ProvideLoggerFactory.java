package app.di;

import inject.DependencyProvider;
import account.AccountService;
import app.account.AccountTracker;
import checks.ProvisionChecks;

/**
 * Exposes an AccountService as an AccountTracker through bindAuthenticationService.
 * ProvideErrorFactory takes the same input but calls a different module method.
 */
public final class ProvideLoggerFactory implements DependencyProvider {
  private final AccountModule module;

  private final DependencyProvider<AccountService> loggerProvider;

  public ProvideLoggerFactory(AccountModule module, DependencyProvider<AccountService> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountTracker get() {
    return create(module, loggerProvider.get());
  }

  public static AccountTracker create(AccountModule module, AccountService logger) {
    return ProvisionChecks.checkNotNullFromProvides(module.bindAuthenticationService(logger));
  }
}
