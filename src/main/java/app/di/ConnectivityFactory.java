package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import app.account.StateSource;

/**
 * One of several Interceptor factories here. This one comes from
 * AccountModule.provideRefreshInterceptor given a StateSource.
 */
public final class ConnectivityFactory implements Factory<Interceptor> {
    private final AccountModule module;

    private final Provider<StateSource> dataProvider;

    public ConnectivityFactory(AccountModule module, Provider<StateSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Interceptor create(AccountModule module, StateSource dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideRefreshInterceptor(dataProvider));
    }

    @Override
    public Interceptor get() {
        return create(module, dataProvider.get());
    }
}
