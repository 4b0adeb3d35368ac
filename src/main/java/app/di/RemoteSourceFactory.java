/*
 * Provides an okhttp3 Interceptor built by NetworkCacheModule.provideAppInstanceIdInterceptor from
 * an AppInstanceProvider. get() fetches that dependency from its provider and delegates to create.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import app.instance.AppInstanceProvider;

public final class RemoteSourceFactory implements Factory<Interceptor> {
    private final NetworkCacheModule module;
    /**
     * Held as a Provider, so no AppInstanceProvider is requested until get() runs, and a fresh
     * lookup happens on each call.
     */
    private final Provider<AppInstanceProvider> appInstanceIdRepositoryProvider;

    public RemoteSourceFactory(NetworkCacheModule networkCacheModule, Provider<AppInstanceProvider> appInstanceIdRepositoryProvider) {
        this.module = networkCacheModule;
        this.appInstanceIdRepositoryProvider = appInstanceIdRepositoryProvider;
    }

    /**
     * The module result is returned only through Preconditions.checkNotNullFromProvides.
     */
    public static Interceptor create(NetworkCacheModule networkCacheModule, AppInstanceProvider appInstanceProvider) {
        return Preconditions.checkNotNullFromProvides(networkCacheModule.provideAppInstanceIdInterceptor(appInstanceProvider));
    }

    @Override // Provider
    public Interceptor get() {
        return create(this.module, this.appInstanceIdRepositoryProvider.get());
    }
}
