package app.di;

import inject.Provider;
import app.account.StateSource;
import checks.ClassNames;
import http.Interceptor;

/**
 * One of several Interceptor factories here. This one comes from
 * AccountModule.provideRefreshInterceptor given a StateSource.
 */
public final class ConnectivityFactory implements Provider<Interceptor> {
    private final AccountModule module;

    private final Provider<StateSource> dataProvider;

    public ConnectivityFactory(AccountModule module, Provider<StateSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Interceptor create(AccountModule module, StateSource dataProvider) {
        return ClassNames.checkProvided(module.provideRefreshInterceptor(dataProvider));
    }

    @Override
    public Interceptor get() {
        return create(module, dataProvider.get());
    }
}
