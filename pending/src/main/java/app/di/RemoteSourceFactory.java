package app.di;

import inject.Provider;
import app.instance.AppInstanceProvider;
import checks.ClassNames;
import http.Interceptor;

/**
 * Yields an Interceptor built by NetworkCacheModule.provideAppInstanceIdInterceptor from an
 * AppInstanceProvider.
 */
public final class RemoteSourceFactory implements Provider<Interceptor> {
    private final NetworkCacheModule module;
    private final Provider<AppInstanceProvider> clientProvider;

    public RemoteSourceFactory(NetworkCacheModule networkCacheModule, Provider<AppInstanceProvider> provider) {
        this.module = networkCacheModule;
        this.clientProvider = provider;
    }

    /**
     * The module result is returned only through ClassNames.checkNotNull.
     */
    public static Interceptor create(NetworkCacheModule networkCacheModule, AppInstanceProvider appInstanceProvider) {
        return ClassNames.checkNotNull(networkCacheModule.provideAppInstanceIdInterceptor(appInstanceProvider));
    }

    @Override // inject.Provider
    public Interceptor get() {
        return create(this.module, this.clientProvider.get());
    }
}
