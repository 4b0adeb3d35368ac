package app.di;

import inject.DependencyProvider;
import account.AccountService;
import app.account.AccountProvider;
import checks.ProvisionChecks;

/**
 * Takes the same AccountService input as ProvideLoggerFactory but yields an AccountProvider
 * through provideAuthenticationClient, with a fresh module call on each get().
 */
public final class ProvideErrorFactory implements DependencyProvider {
  private final AccountModule module;

  private final DependencyProvider<AccountService> loggerProvider;

  public ProvideErrorFactory(AccountModule module, DependencyProvider<AccountService> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountProvider get() {
    return create(module, loggerProvider.get());
  }

  public static AccountProvider create(AccountModule module, AccountService logger) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAuthenticationClient(logger));
  }
}
