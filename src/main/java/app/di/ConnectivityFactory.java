/*
 * Supplies an okhttp3 Interceptor built by AccountModule.provideRefreshInterceptor from a
 * StateSource. The StateSource is resolved on each get(), and the interceptor is null-checked
 * before it is returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import app.account.StateSource;

public final class ConnectivityFactory implements Factory<Interceptor> {
    private final AccountModule module;

    /**
     * Yields the StateSource that create receives as userAccountServiceProvider.
     */
    private final Provider<StateSource> userAccountServiceProviderProvider;

    public ConnectivityFactory(AccountModule module, Provider<StateSource> userAccountServiceProviderProvider) {
        this.module = module;
        this.userAccountServiceProviderProvider = userAccountServiceProviderProvider;
    }

    public static Interceptor create(AccountModule module, StateSource userAccountServiceProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideRefreshInterceptor(userAccountServiceProvider));
    }

    @Override
    public Interceptor get() {
        return create(module, userAccountServiceProviderProvider.get());
    }
}
