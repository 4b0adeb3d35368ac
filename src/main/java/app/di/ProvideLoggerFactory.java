/*
 * Passes an AccountManager2 from authenticationServiceProvider to
 * AccountModule.provideAuthenticationService and returns the result typed as AccountTracker. get()
 * and the static create differ only in whether the manager is resolved here or supplied by the
 * caller.
 */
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

  private final Provider<AccountManager2> authenticationServiceProvider;

  public ProvideLoggerFactory(AccountModule module, Provider<AccountManager2> authenticationServiceProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AccountTracker get() {
    return create(module, authenticationServiceProvider.get());
  }

  public static AccountTracker create(AccountModule module, AccountManager2 authenticationService) {
    // A null AccountTracker from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(authenticationService));
  }
}
