package app.di;

import inject.DependencyProvider;
import app.account.StateSource;
import checks.ProvisionChecks;
import http.RequestInterceptor;

/**
 * Builds the RequestInterceptor from a StateSource through provideTokenInterceptor. The
 * StateSource is fetched from its provider on every get().
 */
public final class ProvideProfileFactory implements DependencyProvider {
  private final AccountModule module;

  private final DependencyProvider<StateSource> profileProvider;

  public ProvideProfileFactory(AccountModule module, DependencyProvider<StateSource> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  @Override
  public RequestInterceptor get() {
    return create(module, profileProvider.get());
  }

  public static RequestInterceptor create(AccountModule module, StateSource profile) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideTokenInterceptor(profile));
  }
}
