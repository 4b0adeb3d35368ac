package app.di;

import app.account.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AccountProvider;

/**
 * Takes the same AccountManager2 input as ProvideLoggerFactory but yields an AccountProvider
 * through provideAuthenticationClient, with a fresh module call on each get().
 */
public final class ProvideErrorFactory implements Factory<AccountProvider> {
  private final AccountModule module;

  private final Provider<AccountManager2> authenticationServiceProvider;

  public ProvideErrorFactory(AccountModule module, Provider<AccountManager2> authenticationServiceProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AccountProvider get() {
    return create(module, authenticationServiceProvider.get());
  }

  public static AccountProvider create(AccountModule module, AccountManager2 authenticationService) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationClient(authenticationService));
  }
}
