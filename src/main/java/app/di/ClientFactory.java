/*
 * Exposes an OfflineInterceptor as an okhttp3 Interceptor through
 * NetworkCacheModule.bindOfflineInterceptor. get() pulls the interceptor from its provider and
 * delegates to create.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import app.network.interceptors.OfflineInterceptor;

public final class ClientFactory implements Factory<Interceptor> {
    private final NetworkCacheModule module;
    /**
     * Typed as OfflineInterceptor rather than Interceptor, so only that concrete type can be
     * supplied here. The module method is what returns it as an Interceptor.
     */
    private final Provider<OfflineInterceptor> offlineInterceptorProvider;

    public ClientFactory(NetworkCacheModule networkCacheModule, Provider<OfflineInterceptor> offlineInterceptorProvider) {
        this.module = networkCacheModule;
        this.offlineInterceptorProvider = offlineInterceptorProvider;
    }

    /**
     * Static path for callers already holding the interceptor; the result passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static Interceptor create(NetworkCacheModule networkCacheModule, OfflineInterceptor offlineInterceptor) {
        return Preconditions.checkNotNullFromProvides(networkCacheModule.bindOfflineInterceptor(offlineInterceptor));
    }

    @Override // Provider
    public Interceptor get() {
        return create(this.module, this.offlineInterceptorProvider.get());
    }
}
