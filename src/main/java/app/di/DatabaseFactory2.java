/*
 * Produces an OkHttpClient by calling NetworkCacheModule.provideOkHttpClient with a Context, three
 * Interceptors and an OkHttpStrategy. get() asks each of the five providers for a value in
 * create's parameter order and hands them to the static create. create returns the client only
 * after Preconditions.checkNotNullFromProvides confirms it is non-null. The factory holds no
 * client, so each get() calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import android.content.Context;
import app.okhttp.OkHttpStrategy;

public final class DatabaseFactory2 implements Factory<OkHttpClient> {
    private final NetworkCacheModule module;
    private final Provider<Context> contextProvider;
    /**
     * The OkHttpStrategy comes last in both the constructor and create, even though its field is
     * declared second.
     */
    private final Provider<OkHttpStrategy> okHttpIdlingStrategyProvider;
    private final Provider<Interceptor> deviceIdInterceptorProvider;
    private final Provider<Interceptor> offlineInterceptorProvider;
    private final Provider<Interceptor> userAgentInterceptorProvider;

    public DatabaseFactory2(NetworkCacheModule networkCacheModule, Provider<Context> contextProvider, Provider<Interceptor> userAgentInterceptorProvider, Provider<Interceptor> deviceIdInterceptorProvider, Provider<Interceptor> offlineInterceptorProvider, Provider<OkHttpStrategy> okHttpIdlingStrategyProvider) {
        this.module = networkCacheModule;
        this.contextProvider = contextProvider;
        // userAgentInterceptorProvider, deviceIdInterceptorProvider and offlineInterceptorProvider are all Interceptor and become the module's first,
        // second and third interceptor. Swapping them compiles but changes which interceptor goes
        // in which position.
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
        this.offlineInterceptorProvider = offlineInterceptorProvider;
        this.okHttpIdlingStrategyProvider = okHttpIdlingStrategyProvider;
    }

    public static OkHttpClient create(NetworkCacheModule networkCacheModule, Context context, Interceptor userAgentInterceptor, Interceptor deviceIdInterceptor, Interceptor offlineInterceptor, OkHttpStrategy okHttpIdlingStrategy) {
        // Arguments reach the module in exactly create's order: the Context, then the user-agent,
        // device-id and offline interceptors, then the strategy.
        return Preconditions.checkNotNullFromProvides(networkCacheModule.provideOkHttpClient(context, userAgentInterceptor, deviceIdInterceptor, offlineInterceptor, okHttpIdlingStrategy));
    }

    @Override // Provider
    public OkHttpClient get() {
        return create(this.module, this.contextProvider.get(), this.userAgentInterceptorProvider.get(), this.deviceIdInterceptorProvider.get(), this.offlineInterceptorProvider.get(), this.okHttpIdlingStrategyProvider.get());
    }
}
