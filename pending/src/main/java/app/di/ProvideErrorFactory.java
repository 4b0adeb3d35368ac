package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.AccountService;
import app.account.AccountProvider;

/**
 * Takes the same AccountService input as ProvideLoggerFactory but yields an AccountProvider
 * through provideAuthenticationClient, with a fresh module call on each get().
 */
public final class ProvideErrorFactory implements Factory<AccountProvider> {
  private final AccountModule module;

  private final Provider<AccountService> loggerProvider;

  public ProvideErrorFactory(AccountModule module, Provider<AccountService> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountProvider get() {
    return create(module, loggerProvider.get());
  }

  public static AccountProvider create(AccountModule module, AccountService logger) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationClient(logger));
  }
}
