/*
 * Calls AccountModule.provideTokenInterceptor so that the factory yields an OkHttp Interceptor;
 * the static create takes a ready StateSource and adds only the non-null check on the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import app.account.StateSource;

/**
 * Builds the Interceptor from a StateSource through provideTokenInterceptor. The
 * StateSource is fetched from its provider on every get().
 */
public final class ProvideProfileFactory implements Factory<Interceptor> {
  private final AccountModule module;

  private final Provider<StateSource> userAccountServiceProviderProvider;

  public ProvideProfileFactory(AccountModule module, Provider<StateSource> userAccountServiceProviderProvider) {
    this.module = module;
    this.userAccountServiceProviderProvider = userAccountServiceProviderProvider;
  }

  @Override
  public Interceptor get() {
    return create(module, userAccountServiceProviderProvider.get());
  }

  public static Interceptor create(AccountModule module, StateSource userAccountServiceProvider) {
    // A null Interceptor from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideTokenInterceptor(userAccountServiceProvider));
  }
}
