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

  private final Provider<StateSource> profileProvider;

  public ProvideProfileFactory(AccountModule module, Provider<StateSource> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  @Override
  public Interceptor get() {
    return create(module, profileProvider.get());
  }

  public static Interceptor create(AccountModule module, StateSource profile) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenInterceptor(profile));
  }
}
