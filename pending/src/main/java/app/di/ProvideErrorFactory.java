package app.di;

import api.services.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AccountProvider;

/**
 * Takes the same AuthenticationService input as ProvideLoggerFactory but yields an AccountProvider
 * through provideAuthenticationClient, with a fresh module call on each get().
 */
public final class ProvideErrorFactory implements Factory<AccountProvider> {
  private final AccountModule module;

  private final Provider<AuthenticationService> loggerProvider;

  public ProvideErrorFactory(AccountModule module, Provider<AuthenticationService> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountProvider get() {
    return create(module, loggerProvider.get());
  }

  public static AccountProvider create(AccountModule module, AuthenticationService logger) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationClient(logger));
  }
}
