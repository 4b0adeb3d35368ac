/*
 * Provides an okhttp3 Interceptor from NetworkCacheModule.provideDeviceIdInterceptor, passing in
 * the Context taken from its provider. get() goes through the static create, which throws a
 * NullPointerException from Preconditions.checkNotNullFromProvides if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import android.content.Context;

public final class ContextFactory2 implements Factory<Interceptor> {
    private final NetworkCacheModule module;
    private final Provider<Context> contextProvider;

    public ContextFactory2(NetworkCacheModule networkCacheModule, Provider<Context> contextProvider) {
        this.module = networkCacheModule;
        this.contextProvider = contextProvider;
    }

    @Override // Provider
    public Interceptor get() {
        return create(this.module, this.contextProvider.get());
    }

    public static Interceptor create(NetworkCacheModule networkCacheModule, Context context) {
        return Preconditions.checkNotNullFromProvides(networkCacheModule.provideDeviceIdInterceptor(context));
    }
}
