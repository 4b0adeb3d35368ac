package app.di;

import inject.Provider;
import app.network.interceptors.OfflineInterceptor;
import checks.ClassNames;
import http.Interceptor;

/**
 * Exposes the OfflineInterceptor as a plain Interceptor through
 * NetworkCacheModule.bindOfflineInterceptor.
 */
public final class ClientFactory implements Provider<Interceptor> {
    private final NetworkCacheModule module;
    private final Provider<OfflineInterceptor> configProvider;

    public ClientFactory(NetworkCacheModule networkCacheModule, Provider<OfflineInterceptor> provider) {
        this.module = networkCacheModule;
        this.configProvider = provider;
    }

    /**
     * Static path for callers already holding the interceptor; the result passes
     * ClassNames.checkNotNull.
     */
    public static Interceptor create(NetworkCacheModule networkCacheModule, OfflineInterceptor offlineInterceptor) {
        return ClassNames.checkNotNull(networkCacheModule.bindOfflineInterceptor(offlineInterceptor));
    }

    @Override // inject.Provider
    public Interceptor get() {
        return create(this.module, this.configProvider.get());
    }
}
