package app.di;

import inject.Provider;
import android.content.Context;
import app.okhttp.OkHttpStrategy;
import checks.ClassNames;
import http.Interceptor;
import http.OkHttpClient;

/**
 * Builds the OkHttpClient from NetworkCacheModule.provideOkHttpClient, using a Context, three
 * interceptors and an OkHttpStrategy.
 */
public final class DatabaseFactory2 implements Provider<OkHttpClient> {
    private final NetworkCacheModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpStrategy> loggerProvider;
    private final Provider<Interceptor> versionProvider;
    private final Provider<Interceptor> schemaProvider;
    private final Provider<Interceptor> nameProvider;

    public DatabaseFactory2(NetworkCacheModule networkCacheModule, Provider<Context> provider, Provider<Interceptor> provider2, Provider<Interceptor> provider3, Provider<Interceptor> provider4, Provider<OkHttpStrategy> provider5) {
        this.module = networkCacheModule;
        this.contextProvider = provider;
        // provider2, provider3 and provider4 are all Interceptor and become the module's first,
        // second and third interceptor. Swapping them compiles but changes which interceptor goes
        // in which position.
        this.nameProvider = provider2;
        this.versionProvider = provider3;
        this.schemaProvider = provider4;
        this.loggerProvider = provider5;
    }

    public static OkHttpClient create(NetworkCacheModule networkCacheModule, Context context, Interceptor interceptor, Interceptor interceptor2, Interceptor interceptor3, OkHttpStrategy okHttpStrategy) {
        return ClassNames.checkNotNull(networkCacheModule.provideOkHttpClient(context, interceptor, interceptor2, interceptor3, okHttpStrategy));
    }

    @Override // inject.Provider
    public OkHttpClient get() {
        return create(this.module, this.contextProvider.get(), this.nameProvider.get(), this.versionProvider.get(), this.schemaProvider.get(), this.loggerProvider.get());
    }
}
