package app.di;

import inject.Provider;
import android.content.Context;
import checks.ClassNames;
import http.Interceptor;

/**
 * Yields an Interceptor from NetworkCacheModule.provideDeviceIdInterceptor, built from a Context.
 */
public final class ContextFactory2 implements Provider<Interceptor> {
    private final NetworkCacheModule module;
    private final Provider<Context> contextProvider;

    public ContextFactory2(NetworkCacheModule networkCacheModule, Provider<Context> provider) {
        this.module = networkCacheModule;
        this.contextProvider = provider;
    }

    @Override // inject.Provider
    public Interceptor get() {
        // The Context is resolved per call rather than held by this factory.
        return create(this.module, this.contextProvider.get());
    }

    public static Interceptor create(NetworkCacheModule networkCacheModule, Context context) {
        return ClassNames.checkNotNull(networkCacheModule.provideDeviceIdInterceptor(context));
    }
}
