package app.di;

import inject.Provider;
import checks.ClassNames;
import http.Interceptor;

/**
 * Needs no dependencies. The Interceptor comes solely from ApiModule.provideNoOpInterceptor.
 */
public final class NetworkClientFactory implements Provider<Interceptor> {
    private final ApiModule module;

    public NetworkClientFactory(ApiModule module) {
        this.module = module;
    }

    public static Interceptor create(ApiModule module) {
        return ClassNames.checkProvided(module.provideNoOpInterceptor());
    }

    @Override
    public Interceptor get() {
        return create(module);
    }
}
